/*
 * Chains two uploads for a post. When the first upload started by PostUploader.uploadVideo
 * succeeds, the same UploadBean is refilled with the returned file id and the picked item's video
 * data. It is then handed to OssUploader.uploadVideo with a VideoUploadListener. Progress and
 * failure of the first step go to the caller's ResultCallback.
 */
package com.ixveno.light.post;

import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.download.callback.ResultCallback;
import com.ixveno.lightlibrary.upload.callback.UploadListener;
import com.ixveno.lightlibrary.upload2.OssUploader;

class ImageUploadCallback implements UploadListener {
    
    final PostUploader uploader;

    final ResultCallback callback;

    final UploadBean uploadBean;

    final Item item;

    ImageUploadCallback(PostUploader uploader, ResultCallback callback, UploadBean uploadBean, Item item) {
        super();
        this.uploader = uploader;
        this.callback = callback;
        this.uploadBean = uploadBean;
        this.item = item;
    }

    @Override
    public void onProgress(long bytes, int progress) {
        // Scales the step's percentage down by integer division, so 100 reports as 5 and 50 as 2.
        this.callback.onProgress(progress/20);
    }

    @Override
    public void uploadFail(UploadBean bean) {
        callback.onError(new Throwable("upload image failed, Please try it later"));
    }

    @Override
    public void uploadSuccess(UploadBean bean) {
        this.uploadBean.setFileSourceID(bean.getFileId());
        this.uploadBean.setFilePath(item.filePath);
        // Divides by 1000 and truncates, so a duration of 65400 becomes 65.
        this.uploadBean.setTimeLength((int) (item.duration/1000L));
        this.uploadBean.setFileType(5);
        this.uploadBean.setModelName("post");
        OssUploader.getInstance(BaseApplication.app).uploadVideo(this.uploadBean, new VideoUploadListener(this));
    }
}

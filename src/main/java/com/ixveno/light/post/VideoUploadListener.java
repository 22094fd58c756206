package com.ixveno.light.post;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

/**
 * Uploads the video after its cover: the first 5% of the progress was the cover, the rest is the
 * video. The result goes to the caller of the cover upload.
 */
class VideoUploadListener implements UploadListener {
    final ImageUploadCallback coverUpload;

    VideoUploadListener(ImageUploadCallback coverUpload) {
        this.coverUpload = coverUpload;
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        coverUpload.callback.onSuccess(uploadBean);
    }

    @Override
    public void uploadFail(UploadBean uploadBean) {
        coverUpload.callback.onError(new Throwable("upload video failed, Please try it later"));
    }

    @Override
    public void onProgress(long bytes, int progress) {
        coverUpload.callback.onProgress(5 + progress * 95 / 100);
    }
}

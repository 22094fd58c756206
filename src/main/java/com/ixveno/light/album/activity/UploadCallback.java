/*
 * Upload listener for AlbumCreateActivity: on failure it hides the loading state and shows a
 * toast, and on success it passes the uploaded file's id on to createAlbum.
 */
package com.ixveno.light.album.activity;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

public final class UploadCallback implements UploadListener {
    final AlbumCreateActivity activity;

    @Override
    public void uploadFail(UploadBean bean) {
        activity.dismissLoading();
        activity.showToast("文件上传失败", false);
    }

    @Override
    public void uploadSuccess(UploadBean bean) {
        // A null bean on success is ignored, and no album is created.
        if (bean != null) {
            int id = bean.getFileId();

            activity.createAlbum(id);
        }
    }

    @Override
    public void onProgress(long length, int progress) {
    }

    UploadCallback(AlbumCreateActivity receiver) {
        this.activity = receiver;
    }
}

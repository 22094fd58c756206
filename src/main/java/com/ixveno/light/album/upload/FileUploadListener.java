/*
 * Callback for the main file upload of one AlbumUploadBO. A failure marks the record failed and
 * shows a long toast, and progress is reported against getSize(). A success clears the uploader's
 * OSS directory and then passes the returned feel id to onFeelIdReady, which runs the next step.
 */
package com.ixveno.light.album.upload;

import com.ixveno.light.album.bean.todo.AlbumUploadBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.upload.callback.SingleUploadCallback;
import com.ixveno.lightlibrary.upload2.OssUploader2;

import kotlin.jvm.functions.Function1;

public final class FileUploadListener implements SingleUploadCallback {
    final AlbumUploadBO uploadBO;
    final Function1 onFeelIdReady;

    FileUploadListener(Function1 onFeelIdReady, AlbumUploadBO uploadBO) {
        this.onFeelIdReady = onFeelIdReady;
        this.uploadBO = uploadBO;
    }

    @Override
    public void onFail() {
        AlbumUploadManager.INSTANCE.markFailed(uploadBO);
        BaseApplication.app.showToast("文件上传失败", true);
    }

    @Override
    public void onProgress(long current) {
        // type 3 keeps the first 20% of the progress for the cover upload
        int progress = uploadBO.getType() == 3 ? (int) (20 + (80 * current / uploadBO.getSize()))
                : (int) (100 * current / uploadBO.getSize());
        AlbumUploadManager.INSTANCE.setProgress(uploadBO, progress);
    }

    @Override
    public void onSuccess(int feelId) {
        OssUploader2.INSTANCE.setOssDir("");
        onFeelIdReady.invoke(feelId);
    }
}

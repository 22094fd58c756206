/*
 * Tracks the cover-image upload of one AlbumUploadBO. A failure marks the record failed and shows
 * a short toast, and progress goes to AlbumUploadManager as a percentage. A success stores the
 * returned cover id on the record before running onDone, so that the next step sees the id.
 */
package com.ixveno.light.album.upload;

import com.ixveno.light.album.bean.todo.AlbumUploadBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.upload.callback.SingleUploadCallback;

import kotlin.jvm.functions.Function0;

public final class CoverUploadListener implements SingleUploadCallback {
    final AlbumUploadBO uploadBO;
    final Function0 onDone;
    final long totalSize;

    CoverUploadListener(AlbumUploadBO uploadBO, Function0 onDone, long totalSize) {
        this.uploadBO = uploadBO;
        this.onDone = onDone;
        this.totalSize = totalSize;
    }

    @Override
    public void onFail() {
        AlbumUploadManager.INSTANCE.markFailed(uploadBO);
        BaseApplication.app.showToast("封面上传失败", false);
    }

    @Override
    public void onProgress(long current) {
        // With feelId 0 the cover fills only the range 0 to 20, so 300 of 1500 bytes gives
        // 300*20/1500 = 4. Otherwise it spans 0 to 100, and the same bytes give 20.
        int progress = (int) (current * (uploadBO.getFeelId() == 0 ? 20 : 100) / totalSize);
        AlbumUploadManager.INSTANCE.setProgress(uploadBO, progress);
    }

    @Override
    public void onSuccess(int coverId) {
        uploadBO.setCoverId(coverId);
        onDone.invoke();
    }
}

/*
 * Tracks the video upload that follows the cover upload on the compile path. Its progress is
 * scaled into the overall bar and pushed through the parent step's observable. A failure marks the
 * diary UN_DEALT and pushes null, which the observable turns into an error.
 */
package com.ixveno.light.diary.upload;

import android.util.Log;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

class CompressUploadListener implements UploadListener {
    final CompressUploadStep parent;

    CompressUploadListener(CompressUploadStep parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(long filesize, int progress) {
        parent.compileCallback.manager.uploadState = DiaryUploadManager.UploadState.UPLOADING;
        // the video upload fills the range from 25% to 100%
        DiaryUploadManager.currentProgress = (int) (25 + progress * 0.75);
        Log.d("UploadDiaryUtils", "onProgress: ");
        parent.subject.notifyDataChange(new UploadProgress(0, DiaryUploadManager.currentProgress));
    }


    @Override
    public void uploadSuccess(UploadBean bean) {
        // The subscriber reads a non-zero file id as the end of the whole diary upload.
        parent.subject.notifyDataChange(new UploadProgress(bean.getFileId(), 100));
    }

    @Override
    public void uploadFail(UploadBean bean) {
        parent.compileCallback.manager.uploadState = DiaryUploadManager.UploadState.UN_DEALT;
        parent.subject.notifyDataChange(null);
    }
}

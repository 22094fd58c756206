/*
 * Tracks the video upload that follows the cover on the already compiled path. It reports raw
 * progress from 0 to 100 and a non-zero file id on success; failure sets UN_DEALT and pushes null.
 */
package com.ixveno.light.diary.upload;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

class ProgressUploadListener implements UploadListener {
    final CoverUploadStep parent;

    ProgressUploadListener(CoverUploadStep parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(long filesize, int progress) {
        // Set before the early return, so even ignored reports keep the state UPLOADING.
        parent.manager.uploadState = DiaryUploadManager.UploadState.UPLOADING;
        // progress up to 5 is already covered by the cover upload
        if (progress <= 5) return;
        DiaryUploadManager.currentProgress = progress;
        parent.subject.notifyDataChange(new UploadProgress(0, DiaryUploadManager.currentProgress));
    }

    @Override
    public void uploadSuccess(UploadBean bean) {
        parent.subject.notifyDataChange(new UploadProgress(bean.getFileId(), 100));
    }

    @Override
    public void uploadFail(UploadBean bean) {
        parent.manager.uploadState = DiaryUploadManager.UploadState.UN_DEALT;
        parent.subject.notifyDataChange(null);
    }
}

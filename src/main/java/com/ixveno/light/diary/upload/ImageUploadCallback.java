/*
 * Bridges the multi-file image upload to the diary's observable. Progress passes through
 * unchanged, success stores the image ids on the diary, and errors set UN_DEALT and push null.
 */
package com.ixveno.light.diary.upload;

import com.ixveno.lightlibrary.upload.callback.FileListCallback;

import java.util.List;

class ImageUploadCallback implements FileListCallback {
    final DiaryUploadManager manager;
    final DataObservable subject;

    ImageUploadCallback(DiaryUploadManager manager, DataObservable subject) {
        this.manager = manager;
        this.subject = subject;
    }

    @Override
    public void onProgress(int progress) {
        manager.uploadState = DiaryUploadManager.UploadState.UPLOADING;
        DiaryUploadManager.currentProgress = progress;
        subject.notifyDataChange(new UploadProgress(0, DiaryUploadManager.currentProgress));
    }

    @Override
    public void onSuccess(List<Integer> imageIds) {
        manager.diaryBean.setImageIds(imageIds);
        // -1 is non-zero, so the subscriber treats it as completion and calls onSuccess with -1 as
        // the file id.
        subject.notifyDataChange(new UploadProgress(-1, 100));
    }

    @Override
    public void onError(Throwable e) {
        manager.uploadState = DiaryUploadManager.UploadState.UN_DEALT;
        subject.notifyDataChange(null);
    }
}

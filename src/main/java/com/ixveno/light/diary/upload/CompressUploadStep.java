/*
 * Handles the cover image upload that runs after a video has been compiled. Its progress is scaled
 * into the 20–25% slice. Once the cover succeeds, the same UploadBean is reused to start the video
 * upload, whose progress goes to CompressUploadListener. Both tasks land in the manager's shared
 * task list, so cancelRequest and resetAll can stop them.
 */
package com.ixveno.light.diary.upload;

import android.util.Log;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

class CompressUploadStep implements UploadListener {
    final DiaryVideoCompileCallback compileCallback;
    final DataObservable subject;
    final UploadBean uploadBean;

    CompressUploadStep(DiaryVideoCompileCallback compileCallback, DataObservable subject, UploadBean uploadBean) {
        this.compileCallback = compileCallback;
        this.subject = subject;
        this.uploadBean = uploadBean;
    }

    @Override
    public void onProgress(long filesize, int progress) {
        compileCallback.manager.uploadState = DiaryUploadManager.UploadState.UPLOADING;
        Log.d("UploadDiaryUtils", "onProgress: ");
        // the cover upload after compiling fills the range from 20% to 25%
        DiaryUploadManager.currentProgress = (int) (20 + progress * 0.05);
        subject.notifyDataChange(new UploadProgress(0, DiaryUploadManager.currentProgress));
    }

    @Override
    public void uploadSuccess(UploadBean bean) {
        // The cover's file id is stored as the source id of the video upload that reuses this
        // bean.
        uploadBean.setFileSourceID(bean.getFileId());
        uploadBean.setFilePath(compileCallback.manager.diaryBean.getItems().get(0).getFilePath());
        // Divides by 1000 and truncates, so a duration of 12500 becomes 12.
        uploadBean.setTimeLength((int) (compileCallback.manager.diaryBean.getItems().get(0).getDuration() / 1000));
        uploadBean.setFileType(3);
        OSSAsyncTask uploadRequest = compileCallback.manager.uploader.resumableUpload(uploadBean
                , new CompressUploadListener(this));
        // Registered so cancelRequest, resetAll and remuableUpload(String) can also cancel the
        // video upload.
        compileCallback.manager.uploadTasks.add(uploadRequest);
    }

    @Override
    public void uploadFail(UploadBean bean) {
        compileCallback.manager.uploadState = DiaryUploadManager.UploadState.UN_DEALT;
        subject.notifyDataChange(null);
    }
}

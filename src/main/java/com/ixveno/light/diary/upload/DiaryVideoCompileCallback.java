/*
 * Receives video compile events and hands the result to the upload chain. Compile progress is
 * pushed with the compiling flag set. On success, the output path is written into the diary's
 * first item, the diary is persisted, and the cover upload starts on the thread pool through
 * CompressUploadStep. Empty output or a compile failure sets UN_DEALT and pushes null, ending the
 * stream with an error.
 */
package com.ixveno.light.diary.upload;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.light.post.upload.diary.VideoCreator;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.util.VideoUtils;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.FileUtil;

import java.io.File;

class DiaryVideoCompileCallback implements VideoCreator.VideoCompileCallback {
    final DiaryUploadManager manager;
    final DataObservable subject;

    DiaryVideoCompileCallback(DiaryUploadManager manager, DataObservable subject) {
        this.manager = manager;
        this.subject = subject;
    }

    @Override
    public void onVideoCompileProgress(float progress) {
        manager.uploadState = DiaryUploadManager.UploadState.UPLOADING;
        // The float is truncated, so 12.9 is reported as 12.
        DiaryUploadManager.currentProgress = (int) progress;
        UploadProgress uploadProgress = new UploadProgress(0, DiaryUploadManager.currentProgress);
        uploadProgress.setCompiling(true);
        subject.notifyDataChange(uploadProgress);
    }


    @Override
    public void onVideoCompileSuccess(String outputPath) {
        manager.uploadState = DiaryUploadManager.UploadState.UPLOADING;
        if (TextUtils.isEmpty(outputPath)) {
            manager.uploadState = DiaryUploadManager.UploadState.UN_DEALT;
            subject.notifyDataChange(null);
            return;
        }
        // resetAll sets the diary to null, so a reset during compiling ends here with FREE and no
        // upload.
        if (manager.diaryBean == null) {
            manager.uploadState = DiaryUploadManager.UploadState.FREE;
            return;
        }
        if (manager.diaryBean.isSaveToGallery()) {
            String from = outputPath;
            // Moves the output into the system camera folder and asks the gallery to rescan it;
            // the renamed path is the one stored and uploaded.
            outputPath = FileUtil.rename(from, StoragePaths.SYSTEM_CAMERA_PATH);
            VideoUtils.refreshSystemGallery(new File(outputPath));
        }
        manager.diaryBean.getItems().get(0).setFilePath(outputPath);
        // Persisting the compiled path lets a later compileAndUpload find the file and skip
        // compiling.
        AppSettings.savePostDairy(DiaryUploadBean.getParcelableString(manager.diaryBean));
        UploadBean uploadBean = new UploadBean();
        uploadBean.setFilePath(manager.diaryBean.getItems().get(0).getCoverPath());
        uploadBean.setFileType(1);
        // The upload task is added to the shared list from the pool thread, so cancelRequest and
        // resetAll can reach it.
        BaseApplication.getThreadPool().execute(() -> {
            OSSAsyncTask uploadRequest = manager.uploader.resumableUpload(uploadBean
                    , new CompressUploadStep(this, subject, uploadBean));
            manager.uploadTasks.add(uploadRequest);
        });
    }

    @Override
    public void onVideoCompileFailed() {
        manager.uploadState = DiaryUploadManager.UploadState.UN_DEALT;
        subject.notifyDataChange(null);
    }
}

/*
 * Starts uploading a video whose compiled file already exists. It handles the cover image upload,
 * then reuses its UploadBean to start the video upload with ProgressUploadListener. The cover only
 * moves the bar up to 5%. Any failure sets UN_DEALT and pushes null, so the subscriber receives an
 * error.
 */
package com.ixveno.light.diary.upload;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.FileUtil;

class CoverUploadStep implements UploadListener {
    final DiaryUploadManager manager;
    final DataObservable subject;
    final UploadBean uploadBean;

    CoverUploadStep(DiaryUploadManager manager, DataObservable subject, UploadBean uploadBean) {
        this.manager = manager;
        this.subject = subject;
        this.uploadBean = uploadBean;
    }


    @Override
    public void onProgress(long filesize, int progress) {
        manager.uploadState = DiaryUploadManager.UploadState.UPLOADING;
        // the cover upload takes the first 5% of the total progress
        DiaryUploadManager.currentProgress = progress / 20;
        subject.notifyDataChange(new UploadProgress(0, DiaryUploadManager.currentProgress));
    }


    @Override
    public void uploadSuccess(UploadBean bean) {
        // The temporary cover photo setting is cleared only if deleting its file succeeded; if the
        // delete fails, the path stays stored.
        if (!TextUtils.isEmpty(AppSettings.getInstance().getPostDiaryTempCoverPhotoPath())
                && FileUtil.deleteFile(AppSettings.getInstance().getPostDiaryTempCoverPhotoPath())) {
            AppSettings.getInstance().savePostDiaryTempCoverPhotoPath("");
        }
        // The cover's file id becomes the video's source id, and type 3 is set for the video
        // upload, just as on the compile path.
        uploadBean.setFileSourceID(bean.getFileId());
        uploadBean.setFilePath(manager.diaryBean.getItems().get(0).getFilePath());
        uploadBean.setTimeLength((int) (manager.diaryBean.getItems().get(0).getDuration() / 1000));
        uploadBean.setFileType(3);
        OSSAsyncTask uploadRequest = manager.uploader.resumableUpload(uploadBean
                , new ProgressUploadListener(this));
        // Added to the shared list so the video upload can be cancelled with the rest.
        manager.uploadTasks.add(uploadRequest);
    }

    @Override
    public void uploadFail(UploadBean bean) {
        manager.uploadState = DiaryUploadManager.UploadState.UN_DEALT;
        subject.notifyDataChange(null);
    }
}

/*
 * Links the cover upload to live creation: a successful upload passes the returned file id to
 * createLive, and a failure dismisses loading and shows an upload-failed toast.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

public final class LiveUploadListener implements UploadListener {
    final LiveCreateActivity activity;

    LiveUploadListener(LiveCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void uploadFail(@org.jetbrains.annotations.Nullable UploadBean uploadBean) {
        this.activity.dismissLoading();
        this.activity.showToast("文件上传失败", false);
    }

    @Override
    public void uploadSuccess(@org.jetbrains.annotations.Nullable UploadBean uploadBean) {
        // A null success result creates nothing.
        if (uploadBean != null) {
            int fileId = uploadBean.getFileId();
            activity.createLive(fileId);
        }
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(long total, int currentSize) {
    }
}

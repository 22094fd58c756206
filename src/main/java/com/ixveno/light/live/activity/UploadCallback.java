/*
 * Upload listener for the pay-Live form's file. On success it passes the uploaded file id to
 * CreateLiveHandler, which creates or edits the Live. On failure it hides the loading state and
 * shows a failure toast. Progress updates are ignored.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

public final class UploadCallback implements UploadListener {
    final PayLiveCreateActivity activity;
    final CreateLiveHandler handler;

    @Override
    public void onProgress(long fileSize, int f) {
    }

    UploadCallback(PayLiveCreateActivity payLiveCreateActivity, CreateLiveHandler createLiveHandler) {
        this.activity = payLiveCreateActivity;
        this.handler = createLiveHandler;
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        // A null result is dropped: nothing is submitted, and loading is not dismissed here.
        if (uploadBean != null) {
            this.handler.invoke(uploadBean.getFileId());
        }
    }

    @Override
    public void uploadFail(UploadBean uploadBean) {
        this.activity.dismissLoading();
        this.activity.showToast("文件上传失败", false);
    }
}

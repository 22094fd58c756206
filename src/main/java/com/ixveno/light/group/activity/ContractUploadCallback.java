/*
 * Receives upload results for the name-and-contract activity. Progress reports are ignored, and
 * success and failure are each handed to a task run through runOnUiThread.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

class ContractUploadCallback implements UploadListener {
    final TeamCreatorSettingNameContractActivity activity;
    final long settingId;

    ContractUploadCallback(TeamCreatorSettingNameContractActivity activity, long settingId) {
        this.activity = activity;
        this.settingId = settingId;
    }

    @Override
    public void onProgress(long progress, int progressCompat) {

    }

    @Override
    public void uploadFail(UploadBean uploadBean) {
        // The callback passes itself to the task, and the task reaches the activity through it.
        activity.runOnUiThread(new UploadFailTask(this, uploadBean));

    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
        activity.runOnUiThread(new UploadSuccessRunnable(this, uploadBean));
    }
}

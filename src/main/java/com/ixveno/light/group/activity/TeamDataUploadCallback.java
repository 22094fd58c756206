/*
 * Moves upload results for the team data cover onto the UI thread: success hands the uploaded file
 * id to setCover through TeamDataUploadSuccessTask, failure runs TeamDataUploadFailTask, and
 * progress reports are ignored.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

/**
 * Upload listener for the cover on TeamDataActivity. On failure, sequence is compared with the
 * result's SN.
 */
class TeamDataUploadCallback implements UploadListener {
    final TeamDataActivity activity;
    final long sequence;

    TeamDataUploadCallback(TeamDataActivity activity, long sequence) {
	super();
	this.activity = activity;
	this.sequence = sequence;
    }

    @Override
    public void onProgress(long current, int total) {
    }

    @Override
    public void uploadFail(UploadBean uploadBean) {
	// runOnUiThread lets the task touch views and dialogs no matter which thread the uploader
	// calls back on.
	activity.runOnUiThread(new TeamDataUploadFailTask(this, uploadBean));
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
	activity.runOnUiThread(new TeamDataUploadSuccessTask(this, uploadBean));
    }
}

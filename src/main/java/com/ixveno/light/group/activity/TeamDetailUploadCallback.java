/*
 * Moves upload results for the team detail screen onto the UI thread: success runs
 * TeamDetailUploadSuccessTask, failure runs TeamImageUploadTimeout with this callback and the
 * result, and progress is ignored.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

public final class TeamDetailUploadCallback implements UploadListener {
    final TeamDetailActivity activity;
    final long sequence;

    TeamDetailUploadCallback(TeamDetailActivity teamDetailActivity, long sequence) {
	super();
	this.activity = teamDetailActivity;
	this.sequence = sequence;
    }

    @Override
    public void onProgress(long current, int total) {
    }

    @Override
    public void uploadFail(UploadBean uploadBean) {
	// Posting to the UI thread lets the failure task update views no matter which thread reports
	// the result.
	activity.runOnUiThread(new TeamImageUploadTimeout(this, uploadBean));
    }

    @Override
    public void uploadSuccess(UploadBean uploadBean) {
	activity.runOnUiThread(new TeamDetailUploadSuccessTask(this, uploadBean));
    }
}

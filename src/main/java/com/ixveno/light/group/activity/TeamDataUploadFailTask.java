package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.UploadBean;

class TeamDataUploadFailTask implements Runnable {
    final UploadBean bean;
    final TeamDataUploadCallback owner;

    TeamDataUploadFailTask(TeamDataUploadCallback callback, UploadBean uploadBean) {
	super();
	this.owner = callback;
	this.bean = uploadBean;
    }

    @Override
    public void run() {
	owner.activity.dismissLoading();
	// The toast shows only when the failed upload's SN equals this callback's sequence. Loading is
	// dismissed either way.
	if (bean.getSN() == owner.sequence) {
	    owner.activity.dismissLoading();
	    owner.activity.showToast(R.string.error_upload_image_file_failed, false);
	}
    }
}

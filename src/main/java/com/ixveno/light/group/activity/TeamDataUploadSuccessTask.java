/*
 * UI-thread step after a team data cover upload: a non-null result passes its file id to the
 * activity's setCover, and a null result does nothing.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.UploadBean;

class TeamDataUploadSuccessTask implements Runnable {
    final UploadBean bean;
    final TeamDataUploadCallback owner;

    TeamDataUploadSuccessTask(TeamDataUploadCallback callback, UploadBean uploadBean) {
	super();
	this.owner = callback;
	this.bean = uploadBean;
    }

    @Override
    public void run() {
	if (bean != null) {
	    owner.activity.setCover(bean.getFileId());
	}
    }
}

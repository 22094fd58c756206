/*
 * UI-thread step after a team detail image upload: a non-null result's file id goes to the
 * activity's teamSetCover, and a null result is ignored.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.UploadBean;

final class TeamDetailUploadSuccessTask implements Runnable {
    final UploadBean bean;
    final TeamDetailUploadCallback owner;

    public final void run() {
	if (bean != null) {
	    owner.activity.teamSetCover(bean.getFileId());
	}
    }

    TeamDetailUploadSuccessTask(TeamDetailUploadCallback callback, UploadBean uploadBean) {
	super();
	this.owner = callback;
	this.bean = uploadBean;
    }
}

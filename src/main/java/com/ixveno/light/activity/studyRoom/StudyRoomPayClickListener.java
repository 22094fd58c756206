/*
 * On click, shows the activity's charge dialog, but only when the activity's pay check allows
 * payment.
 */
package com.ixveno.light.activity.studyRoom;

import android.view.View;

final class StudyRoomPayClickListener implements View.OnClickListener {

	final StudyRoomCreateActivity activity;

	@Override
	public final void onClick(View it) {
		if (activity.checkPayEnable()) {
			activity.getMChargeDialog().show();
		}
	}

	StudyRoomPayClickListener(StudyRoomCreateActivity activity) {
		this.activity = activity;
	}

}

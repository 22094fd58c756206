/*
 * On every change, copies the checked state of the attached button into the activity's mReadNotice
 * flag.
 */
package com.ixveno.light.activity.studyRoom;

import android.widget.CompoundButton;

final class StudyRoomCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final StudyRoomCreateActivity activity;

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		this.activity.mReadNotice = isChecked;
	}

	StudyRoomCheckedListener(StudyRoomCreateActivity activity) {
		this.activity = activity;
	}

}

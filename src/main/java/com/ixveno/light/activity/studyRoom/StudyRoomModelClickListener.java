/*
 * On click, calls the activity's switchModel with the activity's current showMode value.
 */
package com.ixveno.light.activity.studyRoom;

import android.view.View;

/**
* description: 切换模式
*/
final class StudyRoomModelClickListener implements View.OnClickListener {

	final StudyRoomCreateActivity activity;

	@Override
	public final void onClick(View it) {
		activity.switchModel(activity.showMode);
	}

	StudyRoomModelClickListener(StudyRoomCreateActivity activity) {
		this.activity = activity;
	}

}

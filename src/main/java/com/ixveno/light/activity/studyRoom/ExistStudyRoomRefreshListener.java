/*
 * Forwards a pull-to-refresh gesture on the existing-study-room screen to the activity's
 * autoRefresh.
 */
package com.ixveno.light.activity.studyRoom;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class ExistStudyRoomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final ExistStudyRoomSettingActivity activity;

	@Override
	public final void onRefresh() {
		activity.autoRefresh();
	}

	ExistStudyRoomRefreshListener(ExistStudyRoomSettingActivity activity) {
		this.activity = activity;
	}

}

/*
 * When the list adapter asks for more items, loads the next page of existing study rooms starting
 * from the activity's tail ID.
 */
package com.ixveno.light.activity.studyRoom;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class ExistStudyRoomLoadMoreListener implements OnLoadMoreListener {

	final ExistStudyRoomSettingActivity activity;

	@Override
	public final void onLoadMore() {
		ExistStudyRoomSettingActivity.access$loadData(activity, activity.getTailID());
	}

	ExistStudyRoomLoadMoreListener(ExistStudyRoomSettingActivity activity) {
		this.activity = activity;
	}

}

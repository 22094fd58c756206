/*
 * Load-more hook for the room list adapter; each request is handed to the activity's loadMore.
 */
package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class RoomLoadMoreListener implements OnLoadMoreListener {
	RoomLoadMoreListener(QaRoomListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		this.activity.loadMore();
	}

	final QaRoomListActivity activity;
}

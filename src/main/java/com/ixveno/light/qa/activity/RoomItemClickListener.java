/*
 * Passes the tapped position to the room list activity's checkRoom. The more-menu handler calls
 * the same method with null instead.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

final class RoomItemClickListener implements OnItemClickListener {
	RoomItemClickListener(QaRoomListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
		this.activity.checkRoom(pos);
	}

	final QaRoomListActivity activity;
}

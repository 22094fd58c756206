/*
 * Opens the detail list for a tapped question. The position indexes this listener's own
 * QaInfoAdapter, not the adapter passed in.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.qa.adapter.QaInfoAdapter;
import com.ixveno.light.qa.bean.QaInfoBO;

final class RoomDetailClickListener implements OnItemClickListener {
	RoomDetailClickListener(QaInfoAdapter adapter, QaRoomListActivity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
		// The position must be within the adapter data, or the get call throws
		// IndexOutOfBoundsException.
		QaDetailListActivity.Companion.launch(this.activity, (QaInfoBO) this.adapter.getData().get(pos));
	}

	final QaInfoAdapter adapter;
	final QaRoomListActivity activity;
}

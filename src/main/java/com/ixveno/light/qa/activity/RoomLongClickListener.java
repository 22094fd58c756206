/*
 * On a long press, takes the question at that position from this listener's QaInfoAdapter. It sets
 * it on the activity's action popup and shows it.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.qa.adapter.QaInfoAdapter;
import com.ixveno.light.qa.bean.QaInfoBO;

final class RoomLongClickListener implements OnItemLongClickListener {
	RoomLongClickListener(QaInfoAdapter adapter, QaRoomListActivity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
		QaInfoBO qaInfoBO = (QaInfoBO) this.adapter.getData().get(pos);
		this.activity.getActionDialog().setData(qaInfoBO).show();
		// Returning true tells the adapter the long press was handled.
		return true;
	}

	final QaInfoAdapter adapter;
	final QaRoomListActivity activity;
}

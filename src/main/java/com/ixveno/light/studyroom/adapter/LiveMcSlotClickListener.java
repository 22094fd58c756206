package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.ixveno.light.studyroom.bean.RoomUserBean;

/**
 * A tap on a seat: a taken seat opens its user's card (click type = the user's type), an empty seat invites (click type 6).
 */
class LiveMcSlotClickListener implements View.OnClickListener {
    final LiveRoomMcListAdapter adapter;
    final RoomUserBean.RoomUseBO item;

    LiveMcSlotClickListener(LiveRoomMcListAdapter adapter, RoomUserBean.RoomUseBO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mcItemClickListener == null) {
            return;
        }
        if (item.getId() > 0) {
            adapter.mcItemClickListener.liveMcItemClick(item.getUserType(), item.getId());
        } else {
            adapter.mcItemClickListener.liveMcItemClick(6, item.getId());
        }
    }
}

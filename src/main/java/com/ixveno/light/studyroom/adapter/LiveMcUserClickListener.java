package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.ixveno.light.studyroom.bean.RoomUserBean;

/**
 * A tap on the audience-count or "more audience" cell opens the member and audience lists (click
 * type 7).
 */
class LiveMcUserClickListener implements View.OnClickListener {
    final LiveRoomMcListAdapter adapter;
    final RoomUserBean.RoomUseBO item;

    LiveMcUserClickListener(LiveRoomMcListAdapter adapter, RoomUserBean.RoomUseBO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mcItemClickListener != null) {
            adapter.mcItemClickListener.liveMcItemClick(7, item.getId());
        }
    }
}

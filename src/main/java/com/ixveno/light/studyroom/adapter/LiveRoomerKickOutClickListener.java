/*
 * Hands the bound row's user object to the adapter's roomerActionHelper when the kick-out control
 * is tapped. The helper is called without a null check, so it must be set before rows are
 * clickable.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.ixveno.light.studyroom.bean.RoomUserBean;

/**
 * Kicks the row's user out of the room.
 */
class LiveRoomerKickOutClickListener implements View.OnClickListener {
    final LiveRoomerAdapter adapter;
    final RoomUserBean.RoomUseBO item;

    LiveRoomerKickOutClickListener(LiveRoomerAdapter adapter, RoomUserBean.RoomUseBO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.roomerActionHelper.onKickOutListener(item);
    }
}

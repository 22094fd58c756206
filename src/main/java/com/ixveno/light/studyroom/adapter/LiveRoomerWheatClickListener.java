/*
 * Hands the row's user object to roomerActionHelper.onWheatListener on tap. The item is the one
 * bound when the listener was made, so the row must be rebound if its user changes.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.ixveno.light.studyroom.bean.RoomUserBean;

/**
 * Puts the row's user on the mic.
 */
class LiveRoomerWheatClickListener implements View.OnClickListener {
    final LiveRoomerAdapter adapter;
    final RoomUserBean.RoomUseBO item;

    LiveRoomerWheatClickListener(LiveRoomerAdapter adapter, RoomUserBean.RoomUseBO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.roomerActionHelper.onWheatListener(item);
    }
}

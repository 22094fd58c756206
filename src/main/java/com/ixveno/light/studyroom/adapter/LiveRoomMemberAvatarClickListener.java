/*
 * Forwards a tap on a member's avatar to the adapter's listener with only the member's id. The
 * listener is not null-checked here, so it must be set before rows are clickable.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.ixveno.light.studyroom.bean.LiveRoomUserBO;

/**
 * Opens the home page of the tapped member.
 */
class LiveRoomMemberAvatarClickListener implements View.OnClickListener {
    final LiveRoomMemberListAdapter adapter;
    final LiveRoomUserBO item;

    LiveRoomMemberAvatarClickListener(LiveRoomMemberListAdapter adapter, LiveRoomUserBO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.clickAvatar(item.getId());
    }
}

/*
 * Forwards a follow-button tap to the adapter's listener with the member and the row's position at
 * click time. isFollow is fixed when the listener is made, so the row must be rebound after the
 * follow state changes, or a second tap sends the old state.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.studyroom.bean.LiveRoomUserBO;

/**
 * Follows or unfollows the row's member; isFollow is the state shown when the row was bound.
 */
class LiveRoomMemberFollowListener implements View.OnClickListener {
    final LiveRoomMemberListAdapter adapter;
    final boolean isFollow;
    final LiveRoomUserBO item;
    final BaseViewHolder holder;

    LiveRoomMemberFollowListener(LiveRoomMemberListAdapter adapter, boolean isFollow, LiveRoomUserBO item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.isFollow = isFollow;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // holder.getAdapterPosition() is -1 if the row is no longer in the adapter.
        adapter.listener.follow(isFollow, item, holder.getAdapterPosition());
    }
}

/*
 * Forwards an add-friend tap on a member row to the adapter's listener. It passes the member and
 * the row's position, which is read from the holder at click time rather than fixed when the row
 * was bound.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.studyroom.bean.LiveRoomUserBO;

/**
 * Asks to add the row's member as a friend.
 */
class LiveRoomMemberAddFriendListener implements View.OnClickListener {
    final LiveRoomMemberListAdapter adapter;
    final LiveRoomUserBO item;
    final BaseViewHolder holder;

    LiveRoomMemberAddFriendListener(LiveRoomMemberListAdapter adapter, LiveRoomUserBO item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is used without a null check, so it must be set before any row
        // can be clicked. The position can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        adapter.listener.addFriend(item, holder.getAdapterPosition());
    }
}

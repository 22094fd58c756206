/*
 * Forwards an avatar click to the adapter's memberActionListener. The row position is fixed when
 * the listener is created and is not read again at click time.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamMembershipAvatarClickListener extends NoDoubleClickListener {
    final TeamMembershipListAdapter adapter;
    final int position;

    TeamMembershipAvatarClickListener(TeamMembershipListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        adapter.memberActionListener.onAvatarOnClickListener(position);
    }
}

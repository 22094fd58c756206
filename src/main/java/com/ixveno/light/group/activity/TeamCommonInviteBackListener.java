/*
 * Back button on the common invite screen; the tap goes to the activity's onBackPressed, so it
 * behaves like the system back key.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamCommonInviteBackListener extends NoDoubleClickListener {
    final TeamCommonInviteActivity activity;

    TeamCommonInviteBackListener(TeamCommonInviteActivity teamCommonInviteActivity) {
        super();
        this.activity = teamCommonInviteActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.onBackPressed();
    }
}

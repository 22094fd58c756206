/*
 * Share button on the common invite screen: when LoginUtils2.login returns true the tap stops
 * there, otherwise it calls the activity's share method.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.manager.LoginUtils2;

class TeamCommonInviteShareListener extends NoDoubleClickListener {
    final TeamCommonInviteActivity activity;

    TeamCommonInviteShareListener(TeamCommonInviteActivity teamCommonInviteActivity) {
        super();
        this.activity = teamCommonInviteActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if(LoginUtils2.login(this.activity)) {
            return;
        }

        this.activity.share();
    }
}

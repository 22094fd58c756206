/*
 * Opens the team member list from the common invite screen unless LoginUtils2.login returns true.
 * It passes the group id, the team id and a team type of 1 to TeamMembershipListActivity.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.manager.LoginUtils2;

class TeamCommonInviteMembersClickListener extends NoDoubleClickListener {
    final TeamCommonInviteActivity activity;

    TeamCommonInviteMembersClickListener(TeamCommonInviteActivity teamCommonInviteActivity) {
        super();
        this.activity = teamCommonInviteActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if(LoginUtils2.login(this.activity)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("GROUP_ID", this.activity.groupId);
        intent.putExtra("team_id", this.activity.teamId);
        // Fixed at 1 here, whatever the activity's own team is.
        intent.putExtra("TEAM_TYPE", 1);
        intent.setClass(this.activity, TeamMembershipListActivity.class);
        this.activity.startActivity(intent);
    }
}

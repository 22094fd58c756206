/*
 * Opens TeamMembershipListActivity for the team shown on TeamDataActivity, passing its group id,
 * team id, discussion flag, team type and isDismiss flag as extras.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class OpenMembershipListClickListener extends NoDoubleClickListener {
    final TeamDataActivity activity;

    OpenMembershipListClickListener(TeamDataActivity teamDataActivity) {
        this.activity = teamDataActivity;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("GROUP_ID", this.activity.groupId);
        intent.putExtra("team_id", this.activity.teamId);
        intent.putExtra("IS_GROUP", this.activity.isDiscussion);
        // The IS_BUILDER extra is filled from isDismiss, so the receiving screen reads that flag
        // under this key.
        intent.putExtra("IS_BUILDER", this.activity.isDismiss);
        intent.putExtra("TEAM_TYPE", this.activity.teamType);
        intent.setClass(this.activity, TeamMembershipListActivity.class);
        this.activity.startActivity(intent);
    }
}

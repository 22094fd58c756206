/*
 * Opens TeamUpdateNameActivity for a result under request code 217, passing the group id, the
 * current team name and the discussion flag. It does this only when the activity's isDismiss flag
 * is set; otherwise clicks on the name do nothing.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamNameEditClickListener extends NoDoubleClickListener {
    final TeamDataActivity activity;

    TeamNameEditClickListener(TeamDataActivity teamDataActivity) {
        this.activity = teamDataActivity;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // isDismiss gates editing here; the same flag is passed as IS_BUILDER to the membership
        // list.
        if (this.activity.isDismiss) {
            Intent intent = new Intent();
            intent.putExtra("GROUP_ID", this.activity.groupId);
            intent.putExtra("team_name", this.activity.teamName);
            intent.putExtra("IS_GROUP", this.activity.isDiscussion);
            intent.setClass(this.activity, TeamUpdateNameActivity.class);
            this.activity.startActivityForResult(intent, 217);
        }
    }
}

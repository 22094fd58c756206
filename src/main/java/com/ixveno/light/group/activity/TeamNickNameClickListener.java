/*
 * Tap handler in TeamDataActivity that opens TeamNickNameActivity for the member nickname, passing
 * the group id, current nickname, team id and discussion flag as extras, and starts it for a
 * result under request code 222.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

//组成员昵称
class TeamNickNameClickListener extends NoDoubleClickListener {
    final TeamDataActivity activity;

    TeamNickNameClickListener(TeamDataActivity activity) {
        this.activity = activity;
    }

    public void onNoDoubleClick(View view) {
        Intent intent = new Intent();
        // These extra keys are plain strings that TeamNickNameActivity has to read back under
        // exactly the same names.
        intent.putExtra("GROUP_ID", this.activity.groupId);
        intent.putExtra("team_nickname", this.activity.nickname);
        intent.putExtra("team_id", this.activity.teamId);
        intent.putExtra("IS_GROUP", this.activity.isDiscussion);
        intent.setClass(this.activity, TeamNickNameActivity.class);
        this.activity.startActivityForResult(intent, 222);
    }
}

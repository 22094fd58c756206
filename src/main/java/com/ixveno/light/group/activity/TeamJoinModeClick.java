/*
 * Click handler for the join verification checkbox.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamJoinModeClick extends NoDoubleClickListener {
    final TeamDataActivity activity;

    TeamJoinModeClick(TeamDataActivity teamDataActivity) {
        this.activity = teamDataActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        IMUtils.getInstance();
        // Sends the checkbox's current state as the team's new join mode. The local join mode and
        // label change only when TeamJoinModeCallback reports success.
        IMUtils.teamJoinMode(this.activity.teamId, this.activity.verifyCb.isChecked(), new TeamJoinModeCallback(this));
    }
}

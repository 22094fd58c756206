/*
 * Quit button on the team data screen: runs quitOrDismiss, then overrides the pending transition
 * with the activity_left_in and activity_right_out animations.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamDataQuitClickListener extends NoDoubleClickListener {
    final TeamDataActivity activity;

    TeamDataQuitClickListener(TeamDataActivity teamDataActivity) {
        super();
        this.activity = teamDataActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.quitOrDismiss();
        this.activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }
}

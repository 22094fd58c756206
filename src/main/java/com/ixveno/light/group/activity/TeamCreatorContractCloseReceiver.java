/*
 * Broadcast receiver that finishes the contract step of team creation when it receives the close
 * action; any other action is ignored.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TeamCreatorContractCloseReceiver extends BroadcastReceiver {

    final TeamCreatorContractActivity activity;

    TeamCreatorContractCloseReceiver(TeamCreatorContractActivity teamCreatorContractActivity) {
        this.activity = teamCreatorContractActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the literal keeps an intent with no action from throwing.
        if ("lightCLOSE_ACTIVITY_TEAM_CREATOR".equals(action)) {
            activity.finish();
        }
    }
}

/*
 * Finishes the name-and-contract setup activity when it receives a broadcast whose action matches
 * the team-creator close string. Any other action is ignored.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseActivityReceiver extends BroadcastReceiver {
    final TeamCreatorSettingNameContractActivity activity;

    CloseActivityReceiver(TeamCreatorSettingNameContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the literal means a null action simply fails the match.
        if ("lightCLOSE_ACTIVITY_TEAM_CREATOR".equals(intent.getAction())) {
            activity.finish();
        }
    }
}

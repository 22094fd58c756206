/*
 * Listens for the team new-message broadcast and asks NewTeamActivity to show its new-message
 * hint. Broadcasts with any other action are ignored.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NewTeamReceiver extends BroadcastReceiver {
    final NewTeamActivity activity;
    NewTeamReceiver(NewTeamActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("lightBROADCAST_TEAM_RECEIVED_NEW_MSG".equals(intent.getAction())) {
            activity.showNewMessageHint();
        }
    }
}

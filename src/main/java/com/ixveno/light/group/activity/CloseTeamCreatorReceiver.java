/*
 * Broadcast receiver used by TeamCreatorSettingNameActivity that finishes that activity when it
 * receives the lightCLOSE_ACTIVITY_TEAM_CREATOR action; any other action is ignored.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//接收关闭建群页面的广播
class CloseTeamCreatorReceiver extends BroadcastReceiver {
    final TeamCreatorSettingNameActivity activity;

    CloseTeamCreatorReceiver(TeamCreatorSettingNameActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the constant side means a null action simply fails the check.
        if ("lightCLOSE_ACTIVITY_TEAM_CREATOR".equals(action)) {
            activity.finish();
        }
    }
}

/*
 * Routes team broadcasts to TeamDataActivity. A data update reloads the members, and a share
 * failure hides loading and shows a toast. A share success opens the share dialog only when
 * POST_ACTIVITY names this activity's class, so successes posted for another screen are ignored
 * here.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixveno.light.R;

class TeamDataReceiver extends BroadcastReceiver {

    final TeamDataActivity activity;

    TeamDataReceiver(TeamDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String activityName = intent.getStringExtra("POST_ACTIVITY");

        if ("lightBROADCAST_UPDATE_TEAM_DATA".equals(action)) {
            activity.loadMembers();
        }else if("lightBROADCAST_SHARE_GROUP_TIMING_FAIL".equals(action)){
            activity.dismissLoading();
            activity.showToast(R.string.share_fail, false);
        }else if("lightBROADCAST_SHARE_GROUP_TIMING_SUCCESS".equals(action)
                && activity.getClass().getCanonicalName().equals(activityName)){
            activity.dismissLoading();
            activity.showShareDialog();
        }
    }

}

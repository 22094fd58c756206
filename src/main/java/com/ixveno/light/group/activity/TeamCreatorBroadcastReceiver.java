/*
 * Broadcast receiver for the team creator screen: the close action finishes the activity, and the
 * payment-success action submits the paid group creation using values already gathered on the
 * activity.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TeamCreatorBroadcastReceiver extends BroadcastReceiver {
    final TeamCreatorClockActivity activity;

    TeamCreatorBroadcastReceiver(TeamCreatorClockActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
	String action = intent.getAction();
	if ("lightCLOSE_ACTIVITY_TEAM_CREATOR".equals(action)) {
	    activity.finish();
	} else if ("lightBROADCAST_JOIN_TEAM_WXPAY_SUCCESS".equals(action)) {
	    // Creation runs only for a positive checkedMoney; with zero or a negative amount the
	    // payment-success broadcast is ignored.
	    if (activity.checkedMoney > 0) {
		activity.createContractGroup2(activity.teamName, activity.teamPhoto, activity.teamIntro, activity.startHour, activity.endHour, activity.nightStartHour, activity.dayEndHour, activity.minDurationMillis, activity.checkedMoney,
			activity.startDay, activity.endDay);
	    }
	} else if ("lightBROADCAST_COMMON_WXPAY_CANCEL".equals(action)) {

	}
    }
}

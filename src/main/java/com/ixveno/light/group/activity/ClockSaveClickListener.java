/*
 * Sends the create request for a clock group when save is tapped. Offline it only shows a toast;
 * otherwise it passes the activity's collected name, photo, intro, hour and duration settings to
 * one of two create calls.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;

class ClockSaveClickListener extends NoDoubleClickListener {
    final TeamCreatorClockActivity activity;

    ClockSaveClickListener(TeamCreatorClockActivity teamCreatorClockActivity) {
        super();
        this.activity = teamCreatorClockActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if(!SystemUtils.isNetworkAvailable()) {
            this.activity.showToast(R.string.err_network_not_available, false);
            return;
        }

        // Team type 3 goes to the contract request, which also takes checkedMoney, startDay and
        // endDay; every other type uses the clock-in request with unfinishedCount.
        if(this.activity.teamType == 3) {
            this.activity.createContractGroup2(this.activity.teamName, this.activity.teamPhoto, this.activity.teamIntro, this.activity.startHour, this.activity.endHour, this.activity.nightStartHour, this.activity.dayEndHour, this.activity.minDurationMillis, this.activity.checkedMoney, this.activity.startDay, this.activity.endDay);
            return;
        }

        this.activity.createClockInGroup2(this.activity.teamName, this.activity.teamPhoto, this.activity.teamIntro, this.activity.startHour, this.activity.endHour, this.activity.nightStartHour, this.activity.dayEndHour, this.activity.minDurationMillis, this.activity.unfinishedCount);
    }
}

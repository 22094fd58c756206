/*
 * Back button on the clock creation screen; the tap goes to the activity's onBackPressed, so it
 * behaves like the system back key.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamCreatorClockBackListener extends NoDoubleClickListener {
    final TeamCreatorClockActivity activity;

    TeamCreatorClockBackListener(TeamCreatorClockActivity teamCreatorClockActivity) {
        super();
        this.activity = teamCreatorClockActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.onBackPressed();
    }
}

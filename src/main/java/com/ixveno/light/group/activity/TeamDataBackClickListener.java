/*
 * Debounced back button for the team data screen that defers to the activity's onBackPressed.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamDataBackClickListener extends NoDoubleClickListener {
    final TeamDataActivity activity;

    TeamDataBackClickListener(TeamDataActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
	activity.onBackPressed();
    }
}

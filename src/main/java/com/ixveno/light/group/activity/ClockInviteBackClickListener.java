/*
 * Debounced back button for the clock-in invite screen; it goes through onBackPressed so the
 * activity's normal back handling applies.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClockInviteBackClickListener extends NoDoubleClickListener {
    final TeamClockInviteActivity activity;

    ClockInviteBackClickListener(TeamClockInviteActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
	activity.onBackPressed();
    }
}

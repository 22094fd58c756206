/*
 * Debounced share button that calls share on the invite screen only when LoginUtils2.login returns
 * false; a true result ends the click without sharing.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClockInviteShareClickListener extends NoDoubleClickListener {
    final TeamClockInviteActivity activity;

    ClockInviteShareClickListener(TeamClockInviteActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
	if (LoginUtils2.login(activity)) {
	    return;
	}

	activity.share();
    }
}

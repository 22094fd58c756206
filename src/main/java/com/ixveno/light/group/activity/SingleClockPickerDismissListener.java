/*
 * Dismiss handler for the clock-in creator's picker: closing the hour picker with no count chosen
 * turns the insist switch back off, and in every mode the confirm button is re-evaluated.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;

import com.bigkoo.pickerview.listener.OnDismissListener;

class SingleClockPickerDismissListener implements OnDismissListener {
    final boolean hourMode;
    final TeamCreatorClockActivity activity;

    SingleClockPickerDismissListener(TeamCreatorClockActivity activity, boolean hourMode) {
	this.activity = activity;
	this.hourMode = hourMode;
    }

    @Override
    public void onDismiss(Object o) {
	if (hourMode && TextUtils.isEmpty(activity.defaultCount)) {
	    activity.insistSw.setChecked(false);
	}
	activity.updateConfirmButton();
    }
}

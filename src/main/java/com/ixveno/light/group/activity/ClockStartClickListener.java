/*
 * Opens the two-level hour/minute picker with the morning hour and minute lists, passing false for
 * the start-time mode. It then preselects hourIndex and minuteIndex so the picker shows the
 * current start time.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClockStartClickListener extends NoDoubleClickListener {
    final TeamCreatorClockActivity activity;
    ClockStartClickListener(TeamCreatorClockActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View view) {
        activity.showTwoLevelPicker(activity.morningHourItems, activity.morningMinuteItems, false);
        activity.optionsPicker.setSelectOptions(activity.hourIndex,activity.minuteIndex);
    }
}

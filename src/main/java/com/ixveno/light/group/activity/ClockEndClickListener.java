/*
 * Opens the two-level hour/minute picker with the night hour and minute lists. It then preselects
 * nightHourIndex and nightMinuteIndex. The true flag picks the end-time mode, in contrast with the
 * false that ClockStartClickListener passes.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClockEndClickListener extends NoDoubleClickListener {
    final TeamCreatorClockActivity activity;
    ClockEndClickListener(TeamCreatorClockActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View view) {
        activity.showTwoLevelPicker(activity.nightHourItems, activity.nightMinuteItems,true);
        activity.optionsPicker.setSelectOptions(activity.nightHourIndex,activity.nightMinuteIndex);
    }
}

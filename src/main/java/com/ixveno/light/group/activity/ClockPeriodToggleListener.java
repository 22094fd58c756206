/*
 * Reacts to the rest-period switch on the clock creation screen: turning it on opens a two-level
 * hour and minute picker, and turning it off hides the sleep row and zeroes the stored period and
 * picker indexes. The confirm button is refreshed either way.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.CompoundButton;

class ClockPeriodToggleListener implements CompoundButton.OnCheckedChangeListener  {
    final TeamCreatorClockActivity activity;

    ClockPeriodToggleListener(TeamCreatorClockActivity teamCreatorClockActivity) {
        super();
        this.activity = teamCreatorClockActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            activity.showTwoLevelPicker(activity.nightHourItems, activity.nightMinuteItems, true);
            // Preselects the stored night indexes, which are 0 if the switch was last turned off.
            activity.optionsPicker.setSelectOptions(activity.nightHourIndex, activity.nightMinuteIndex);
        }
        else {
            activity.sleepRow.setVisibility(View.GONE);
            activity.nightStartHour = 0;
            activity.dayEndHour = 0;
            activity.nightHourIndex = 0;
            activity.nightMinuteIndex = 0;
            activity.clearText(activity.sleepTv);
        }

        activity.updateConfirmButton();
    }
}

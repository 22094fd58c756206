/*
 * Reacts to the clock option switch. Turning it on opens the two-level morning hour/minute picker
 * and restores the last selected indexes. Turning it off hides the row and zeroes every stored
 * hour and index. Either way, the activity then re-evaluates its confirm button.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.CompoundButton;

class ClockOptionCheckListener implements CompoundButton.OnCheckedChangeListener {

    final TeamCreatorClockActivity activity;

    ClockOptionCheckListener(TeamCreatorClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            activity.showTwoLevelPicker(activity.morningHourItems, activity.morningMinuteItems, false);
            activity.optionsPicker.setSelectOptions(activity.hourIndex, activity.minuteIndex);

        } else {
            activity.gutUpRow.setVisibility(View.GONE);
            activity.startHour = 0;
            activity.endHour = 0;
            activity.hourIndex = 0;
            activity.minuteIndex = 0;
            activity.clearText(activity.gutUpTv);
        }
        activity.updateConfirmButton();
    }



}

/*
 * Reacts to the reminder switch on the clock creation screen: on opens a single-column picker over
 * hourOptions at the stored index, while off hides the insist row, empties defaultCount, zeroes
 * minDurationMillis and the index, and clears its text. The confirm button is refreshed either
 * way.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.CompoundButton;

class ClockRemindToggleListener implements CompoundButton.OnCheckedChangeListener  {
    final TeamCreatorClockActivity activity;

    ClockRemindToggleListener(TeamCreatorClockActivity teamCreatorClockActivity) {
        super();
        this.activity = teamCreatorClockActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            activity.showSinglePicker(activity.hourOptions, true);
            activity.optionsPicker.setSelectOptions(activity.hourOptionIndex);
        }
        else {
            activity.insistRow.setVisibility(View.GONE);
            activity.defaultCount = "";
            activity.minDurationMillis = 0L;
            activity.hourOptionIndex = 0;
            activity.clearText(activity.insistTv);
        }

        this.activity.updateConfirmButton();
    }
}

/*
 * Opens the activity's single-column picker over hourOptions. It then preselects hourOptionIndex
 * so the picker starts on the current cycle value. Repeated quick taps are filtered by
 * NoDoubleClickListener.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClockCycleClickListener extends NoDoubleClickListener {
    final TeamCreatorClockActivity activity;
    ClockCycleClickListener(TeamCreatorClockActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View view) {
        activity.showSinglePicker(activity.hourOptions, true);
        activity.optionsPicker.setSelectOptions(activity.hourOptionIndex);
    }
}

/*
 * Opens the end-date picker for the contract form, but only once a start date has been chosen.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractDateClick extends NoDoubleClickListener {
    final TeamCreatorContractActivity activity;

    ContractDateClick(TeamCreatorContractActivity teamCreatorContractActivity) {
        this.activity = teamCreatorContractActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A start of 0 means none was picked yet, so the user is told to choose one and no picker
        // opens.
        if (this.activity.startMillis == 0) {
            TeamCreatorContractActivity teamCreatorContractActivity = this.activity;
            teamCreatorContractActivity.showToast(teamCreatorContractActivity.getString(R.string.select_start_date), false);
            return;
        }
        TeamCreatorContractActivity teamCreatorContractActivity2 = this.activity;
        // showEndDatePicker is given the start millis and must run before endPicker.show() on the
        // next line.
        teamCreatorContractActivity2.showEndDatePicker(teamCreatorContractActivity2.startMillis);
        this.activity.endPicker.show();
    }
}

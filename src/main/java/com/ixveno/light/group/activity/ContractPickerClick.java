/*
 * Opens the start-date picker for the contract form.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractPickerClick extends NoDoubleClickListener {
    final TeamCreatorContractActivity activity;

    ContractPickerClick(TeamCreatorContractActivity teamCreatorContractActivity) {
        this.activity = teamCreatorContractActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // showStartDatePicker configures startPicker before it is shown, so these two calls must
        // stay in this order.
        this.activity.showStartDatePicker();
        this.activity.startPicker.show();
    }
}

/*
 * Confirm-button handler for the start picker: it reaches the activity through the picker layout
 * object, reports the selection, then closes the picker.
 */
package com.ixveno.light.group.activity;

import android.view.View;

class ContractPickerConfirmListener implements View.OnClickListener {

    final TeamCreatorContractPickerLayout listener;

    ContractPickerConfirmListener(TeamCreatorContractPickerLayout teamCreatorContractPickerLayout) {
        this.listener = teamCreatorContractPickerLayout;
    }

    @Override
    public void onClick(View v) {
        listener.activity.startPicker.returnData();
        listener.activity.startPicker.dismiss();
    }
}

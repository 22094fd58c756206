/*
 * Confirm-button handler for the end picker: it reports the selection through endPicker, then
 * dismisses it, mirroring ContractPickerConfirmListener for startPicker.
 */
package com.ixveno.light.group.activity;

import android.view.View;

class TeamPickerConfirmClickListener implements View.OnClickListener {

    final ContractPickerLayout owner;

    TeamPickerConfirmClickListener(ContractPickerLayout contractPickerLayout) {
        this.owner = contractPickerLayout;
    }
    @Override
    public void onClick(View v) {
        owner.activity.endPicker.returnData();
        owner.activity.endPicker.dismiss();
    }
}

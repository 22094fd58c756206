/*
 * Confirm-button handler for the options picker of a TeamCreatorClockActivity. returnData runs
 * before dismiss, so the selection is delivered before the picker closes.
 */
package com.ixveno.light.group.activity;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener {
    final PickerLayoutListener owner;

    PickerConfirmListener(PickerLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.optionsPicker.returnData();
        owner.activity.optionsPicker.dismiss();
    }
}

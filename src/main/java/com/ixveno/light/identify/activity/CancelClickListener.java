/*
 * Click listener for the picker's cancel button, installed by PickerLayoutListener, that forwards
 * the click to IdentifyActivity.cancelType through its owner.
 */
package com.ixveno.light.identify.activity;

import android.view.View;

final class CancelClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        this.owner.activity.cancelType();
    }
    CancelClickListener(PickerLayoutListener pickerLayoutListener) {
        this.owner = pickerLayoutListener;
    }

    final PickerLayoutListener owner;
}

/*
 * Click listener for the picker's confirm button, installed by PickerLayoutListener, that forwards
 * the click to IdentifyActivity.confirmType through its owner.
 */
package com.ixveno.light.identify.activity;

import android.view.View;

final class ConfirmClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        this.owner.activity.confirmType();
    }
    ConfirmClickListener(PickerLayoutListener pickerLayoutListener) {
        this.owner = pickerLayoutListener;
    }

    final PickerLayoutListener owner;
}

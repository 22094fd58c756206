/*
 * Click handler for the confirm button; it closes the picker view and then calls returnData, which
 * hands the wheels' current positions back to the builder's select listener.
 */
package com.ixveno.light.widget.picker;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    final PickerLayoutListener layout;

    @Override
    public final void onClick(View it) {
        this.layout.picker.pickerView.dismiss();
        this.layout.picker.pickerView.returnData();
    }

    ConfirmClickListener(PickerLayoutListener layout) {
        this.layout = layout;
    }
}

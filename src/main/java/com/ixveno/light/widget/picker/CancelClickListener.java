/*
 * Click handler for the picker's cancel button; it reaches the picker view through the layout
 * listener and closes it without returning the selection.
 */
package com.ixveno.light.widget.picker;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final PickerLayoutListener layout;

    @Override
    public final void onClick(View it) {
        this.layout.picker.pickerView.dismiss();
    }

    CancelClickListener(PickerLayoutListener layout) {
        this.layout = layout;
    }
}

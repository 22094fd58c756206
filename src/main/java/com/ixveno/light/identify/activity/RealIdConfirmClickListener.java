/*
 * Confirm-button listener installed by RealIdPickerLayoutListener that forwards the click through
 * its owner to confirmType on IdentifyRealIDActivity.
 */
package com.ixveno.light.identify.activity;

import android.view.View;

final class RealIdConfirmClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        this.owner.activity.confirmType();
    }
    RealIdConfirmClickListener(RealIdPickerLayoutListener realIdPickerLayoutListener) {
        this.owner = realIdPickerLayoutListener;
    }

    final RealIdPickerLayoutListener owner;
}

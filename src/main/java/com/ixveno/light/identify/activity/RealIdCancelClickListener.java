/*
 * Cancel-button listener installed by RealIdPickerLayoutListener. Unlike the IdentifyActivity
 * picker, cancel here closes the popup through dismissTypePop on IdentifyRealIDActivity.
 */
package com.ixveno.light.identify.activity;

import android.view.View;

final class RealIdCancelClickListener
implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        this.owner.activity.dismissTypePop();
    }
    RealIdCancelClickListener(RealIdPickerLayoutListener realIdPickerLayoutListener) {
        this.owner = realIdPickerLayoutListener;
    }

    final RealIdPickerLayoutListener owner;
}

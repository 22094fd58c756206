/*
 * Click handler for the operator-type picker's confirm button; it ignores the clicked view and
 * calls confirmOperatorType on the fragment held by its layout listener.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;

final class TypePickerConfirmClickListener implements View.OnClickListener {
    final TypePickerLayoutListener layoutListener;

    TypePickerConfirmClickListener(TypePickerLayoutListener typePickerLayoutListener) {
        this.layoutListener = typePickerLayoutListener;
    }

    @Override
    public final void onClick(View view) {
        this.layoutListener.fragment.confirmOperatorType();
    }
}

/*
 * Click handler for the operator-type picker's cancel button; it reaches the fragment through the
 * layout listener that created it and calls cancelOperatorType.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;

final class TypePickerCancelClickListener implements View.OnClickListener{
    final TypePickerLayoutListener layoutListener;

    TypePickerCancelClickListener(TypePickerLayoutListener typePickerLayoutListener) {
        this.layoutListener = typePickerLayoutListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.layoutListener.fragment.cancelOperatorType();
    }
}

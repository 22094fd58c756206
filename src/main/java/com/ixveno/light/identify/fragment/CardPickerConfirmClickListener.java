/*
 * Click handler for the card-type picker's confirm button; it ignores the clicked view and
 * forwards each click to confirmCardType on the fragment held by its layout listener.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;

final class CardPickerConfirmClickListener implements View.OnClickListener{
    final CardPickerLayoutListener layoutListener;

    CardPickerConfirmClickListener(CardPickerLayoutListener cardPickerLayoutListener) {
        this.layoutListener = cardPickerLayoutListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.layoutListener.fragment.confirmCardType();
    }
}

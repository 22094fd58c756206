/*
 * Click handler for the card-type picker's cancel button; it reaches the fragment through the
 * layout listener that created it and calls cancelCardType.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;

final class CardPickerCancelClickListener implements View.OnClickListener {
    final CardPickerLayoutListener layoutListener;

    CardPickerCancelClickListener(CardPickerLayoutListener cardPickerLayoutListener) {
        this.layoutListener = cardPickerLayoutListener;
    }

    @Override
    public final void onClick(View view) {
        this.layoutListener.fragment.cancelCardType();
    }
}

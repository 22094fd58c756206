/*
 * Dismisses the given TipPopupWindow only. It is the got view's handler when the five-argument
 * fixedWidth constructor gets no listener.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class DismissPlainClickListener implements View.OnClickListener {
    final TipPopupWindow popup;

    DismissPlainClickListener(TipPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

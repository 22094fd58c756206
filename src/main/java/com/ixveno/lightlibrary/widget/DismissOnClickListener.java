/*
 * Dismisses the given TipPopupWindow only. It is the got view's handler when the four-argument
 * constructor gets no listener.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final TipPopupWindow popup;

    DismissOnClickListener(TipPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

/*
 * Dismisses the given TipPopupWindow and does nothing else. The three-argument TipPopupWindow
 * constructor puts it on the got view.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TipPopupWindow popup;

    DismissClickListener(TipPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

/*
 * Dismisses the given TipPopupWindow only. It is the got view's handler when the constructor with
 * dismissBeforeCallback gets no listener.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class DismissOnlyClickListener implements View.OnClickListener {
    final TipPopupWindow popup;

    DismissOnlyClickListener(TipPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

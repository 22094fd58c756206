/*
 * Click listener that dismisses its PayToolPopup on every click of the view it is set on.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final PayToolPopup popup;
    PopupDismissClickListener(PayToolPopup popup) {
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}

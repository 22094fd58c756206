/*
 * Dismisses the tip popup, then forwards the click only if a listener was given. The message
 * constructors pass null when the caller supplies no listener.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class DismissThenClickListener implements View.OnClickListener {
    final TipPopupWindow popup;
    final View.OnClickListener listener;

    DismissThenClickListener(TipPopupWindow popup, View.OnClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (listener != null) listener.onClick(v);
    }
}

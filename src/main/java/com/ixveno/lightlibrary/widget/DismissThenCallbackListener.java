/*
 * Debounced handler that always dismisses the tip popup and then forwards the click to the wrapped
 * listener, which must not be null.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class DismissThenCallbackListener extends DebouncedClickListener {
    final TipPopupWindow popup;
    final View.OnClickListener listener;

    DismissThenCallbackListener(TipPopupWindow popup, View.OnClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onNoDoubleClick(View v) {
        popup.dismiss();
        listener.onClick(v);
    }
}

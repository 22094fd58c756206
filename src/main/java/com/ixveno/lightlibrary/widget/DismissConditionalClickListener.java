/*
 * Debounced handler that dismisses the tip popup before calling the wrapped listener only when
 * dismissFirst is true. Otherwise it just forwards the click, and the listener must be non-null.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class DismissConditionalClickListener extends DebouncedClickListener {
    final TipPopupWindow popup;
    final boolean dismissFirst;
    final View.OnClickListener listener;

    DismissConditionalClickListener(TipPopupWindow popup, boolean dismissFirst, View.OnClickListener listener) {
        this.popup = popup;
        this.dismissFirst = dismissFirst;
        this.listener = listener;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (dismissFirst) popup.dismiss();
        listener.onClick(v);
    }
}

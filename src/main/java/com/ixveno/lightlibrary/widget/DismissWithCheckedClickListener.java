/*
 * Debounced handler that dismisses the tip popup and then calls the listener, if there is one.
 * With includeChecked, it first stores the never-show checkbox's checked state as a Boolean tag on
 * the clicked view, where the listener can read it.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class DismissWithCheckedClickListener extends DebouncedClickListener {
    final TipPopupWindow popup;
    final View.OnClickListener listener;
    final boolean includeChecked;

    DismissWithCheckedClickListener(TipPopupWindow popup, View.OnClickListener listener, boolean includeChecked) {
        this.popup = popup;
        this.listener = listener;
        this.includeChecked = includeChecked;
    }

    @Override
    public void onNoDoubleClick(View v) {
        popup.dismiss();
        if (listener != null) {
            if (includeChecked) v.setTag(popup.neverShowCheckBox.isChecked());
            listener.onClick(v);
        }
    }
}

/*
 * Click listener that only dismisses the SortPopup it was built with, without calling
 * onSortChanged.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {
    final SortPopup popup;

    @Override
    public final void onClick(View receiver) {
        this.popup.dismiss();
    }

    PopupDismissClickListener(SortPopup sortPopup) {
        this.popup = sortPopup;
    }
}

/*
 * Closes the given popup window when the view it is attached to is clicked.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;
import android.widget.PopupWindow;

final class PopupWindowDismissClickListener implements View.OnClickListener {
    final PopupWindow host;

    PopupWindowDismissClickListener(PopupWindow host) {
        this.host = host;
    }

    /**
     * The clicked view is not used; any view can carry this listener to close the popup.
     */
    @Override
    public final void onClick(View it) {
        host.dismiss();
    }
}

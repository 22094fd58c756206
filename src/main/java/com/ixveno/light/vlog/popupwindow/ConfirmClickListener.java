/*
 * Forwards a click on the view it is attached to into the filter popup's confirm action.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final FilterPopupWindow host;

    /**
     * Keeps the popup so each click calls confirm on that same instance.
     */
    ConfirmClickListener(FilterPopupWindow host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        host.confirm();
    }
}

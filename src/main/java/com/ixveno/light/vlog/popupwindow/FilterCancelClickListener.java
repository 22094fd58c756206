/*
 * Forwards a click on the view it is attached to into the filter popup's cancel action.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class FilterCancelClickListener implements View.OnClickListener {
    final FilterPopupWindow host;

    /**
     * Keeps the popup so each click calls cancel on that same instance.
     */
    FilterCancelClickListener(FilterPopupWindow host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        host.cancel();
    }
}

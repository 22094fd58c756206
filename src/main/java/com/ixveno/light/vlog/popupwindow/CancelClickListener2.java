package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * Forwards the cancel button's click to the popup's cancel().
 */
final class CancelClickListener2 implements View.OnClickListener {
    final FilterPopupWindow host;

    CancelClickListener2(FilterPopupWindow host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        host.cancel();
    }
}

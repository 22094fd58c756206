package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * Any click on the attached view dismisses the host popup.
 */
final class DismissClickListener2 implements View.OnClickListener {
    final DismissablePopup host;

    DismissClickListener2(DismissablePopup host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        host.dismiss();
    }
}

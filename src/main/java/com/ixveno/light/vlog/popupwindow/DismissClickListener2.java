package com.ixveno.light.vlog.popupwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Any click on the attached view dismisses the host popup.
 */
final class DismissClickListener2 implements View.OnClickListener {
    final PopupWindow host;

    DismissClickListener2(PopupWindow host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        host.dismiss();
    }
}

/*
 * Click listener that calls confirmSpeed on the SpeedPopup it was built with, once per click.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class WidgetSecondaryClickListener implements View.OnClickListener {
    final SpeedPopup popup;

    @Override
    public final void onClick(View receiver) {
        this.popup.confirmSpeed();
    }

    WidgetSecondaryClickListener(SpeedPopup speedPopup) {
        this.popup = speedPopup;
    }
}

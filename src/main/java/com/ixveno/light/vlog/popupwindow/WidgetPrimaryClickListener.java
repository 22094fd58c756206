/*
 * Click listener that calls applySpeed on the SpeedPopup it was built with, once per click.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class WidgetPrimaryClickListener implements View.OnClickListener {
    final SpeedPopup popup;

    @Override
    public final void onClick(View receiver) {
        this.popup.applySpeed();
    }

    WidgetPrimaryClickListener(SpeedPopup speedPopup) {
        this.popup = speedPopup;
    }
}

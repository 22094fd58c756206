/*
 * Click listener that calls confirmClip once per tap on the VideoClipPopupWindow fixed at
 * construction.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * VideoClipPopupWindow 点击监听
 */
final class PanelResetClickListener implements View.OnClickListener {

    PanelResetClickListener(VideoClipPopupWindow panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.confirmClip();
    }

    final VideoClipPopupWindow panel;
}

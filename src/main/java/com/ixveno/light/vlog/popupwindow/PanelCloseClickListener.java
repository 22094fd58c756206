/*
 * Click listener that calls cancelClip once per tap on the VideoClipPopupWindow fixed at
 * construction.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * VideoClipPopupWindow 点击监听
 */
final class PanelCloseClickListener implements View.OnClickListener {

    PanelCloseClickListener(VideoClipPopupWindow panel) {
        this.panel = panel;
    }


    @Override
    public final void onClick(View v) {
        panel.cancelClip();
    }

    final VideoClipPopupWindow panel;
}

/*
 * Click listener that calls togglePlayback once per tap on the VideoClipPopupWindow fixed at
 * construction.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * VideoClipPopupWindow 点击监听
 */
final class PanelDoneClickListener implements View.OnClickListener {

    PanelDoneClickListener(VideoClipPopupWindow panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.togglePlayback();
    }

    final VideoClipPopupWindow panel;
}

/*
 * Click listener that forwards every click to confirmSelection on the TransitionPopupWindow it was
 * built with.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class PopupActionClickListener implements View.OnClickListener {
    final TransitionPopupWindow window;

    @Override
    public final void onClick(View receiver) {
        this.window.confirmSelection();
    }

    PopupActionClickListener(TransitionPopupWindow transitionPopupWindow) {
        this.window = transitionPopupWindow;
    }
}

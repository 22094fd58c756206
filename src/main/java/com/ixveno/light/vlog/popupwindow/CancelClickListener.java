/*
 * Forwards a tap on the transition popup's cancel button to applyTransition, which puts the
 * original transition back and closes the popup.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * TransitionPopupWindow 取消按钮点击
 */
final class CancelClickListener implements View.OnClickListener {

    CancelClickListener(TransitionPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.applyTransition();
    }

    final TransitionPopupWindow popup;
}

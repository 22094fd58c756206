/*
 * Dialog dismiss listener that resets the window's verification countdown whenever the dialog
 * closes, whatever closed it.
 */
package com.ixveno.light.widget;

import android.content.DialogInterface;

final class LoginDismissListener implements DialogInterface.OnDismissListener {
    final LoginCheckPopupWindow window;

    @Override
    public final void onDismiss(DialogInterface it) {
        window.resetCountdown();
    }

    LoginDismissListener(LoginCheckPopupWindow window) {
        this.window = window;
    }
}

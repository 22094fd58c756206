/*
 * Runnable that, when run, calls runDelayedTask on the login-check popup window it was built with.
 */
package com.ixveno.light.widget;

final class PopupDelayRunnable
        implements Runnable {
    @Override
    public final void run() {
        this.popupWindow.runDelayedTask();

    }

    PopupDelayRunnable(LoginCheckPopupWindow paramLoginCheckPopupWindow) {
        this.popupWindow = paramLoginCheckPopupWindow;
    }
    final LoginCheckPopupWindow popupWindow;
}

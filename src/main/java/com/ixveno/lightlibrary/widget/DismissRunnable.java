/*
 * Deferred close posted by popupWindowDismiss. It clears the dismissing flag, then dismisses the
 * window.
 */
package com.ixveno.lightlibrary.widget;

class DismissRunnable implements Runnable {
    final AnimatedPopupWindow dialog;

    DismissRunnable(AnimatedPopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismissing = false;
        dialog.dismiss();
    }
}

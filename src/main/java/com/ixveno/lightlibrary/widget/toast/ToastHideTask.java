/*
 * A timer task scheduled by show(View) that posts a message to the shared cancel handler, which
 * then hides the visible toast.
 */
package com.ixveno.lightlibrary.widget.toast;

import java.util.TimerTask;

class ToastHideTask extends TimerTask {
    final CustomToast toast;

    ToastHideTask(CustomToast customToast) {
        this.toast = customToast;
    }

    @Override
    public void run() {
        CustomToast.cancelHandler.sendEmptyMessage(1);
    }
}

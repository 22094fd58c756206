/*
 * A timer task that, from the timer thread, asks the shared CustomToast handler to cancel the
 * visible toast.
 */
package com.ixveno.lightlibrary.widget.toast;

import java.util.TimerTask;

class ToastDismissTask extends TimerTask {
    final CustomToast toast;

    ToastDismissTask(CustomToast customToast) {
        this.toast = customToast;
    }

    @Override
    public void run() {
        CustomToast.cancelHandler.sendEmptyMessage(1);
    }
}

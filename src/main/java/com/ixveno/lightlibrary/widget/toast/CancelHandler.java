/*
 * A Handler whose every message, whatever its what value, cancels the CustomToast it was built
 * with.
 */
package com.ixveno.lightlibrary.widget.toast;

import android.os.Handler;
import android.os.Message;

class CancelHandler extends Handler {
    final CustomToast toast;

    CancelHandler(CustomToast customToast) {
        this.toast = customToast;
    }

    @Override
    public void handleMessage(Message message) {
        this.toast.cancel();
    }
}

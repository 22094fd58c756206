/*
 * Main-thread step that WebViewQrDecodeTask posts after a decode attempt that did not throw. It
 * creates the save-image popup, stores it in the activity's qrPopup, and shows it centred over
 * webParent.
 */
package com.ixveno.light.activity;

import android.view.Gravity;

import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

class QrDecodeSuccessRunnable implements Runnable {
    final WebViewQrDecodeTask task;

    QrDecodeSuccessRunnable(WebViewQrDecodeTask qrDecodeTask) {
        this.task = qrDecodeTask;
    }

    @Override
    public void run() {
        if (!this.task.activity.isFinishing()) {
            // The third argument is true only when qrResult holds a result; the task sets qrResult
            // before it posts this step.
            this.task.activity.qrPopup = new SaveImagePopupWindow(this.task.activity, this.task.activity.popupListener, this.task.activity.qrResult != null);
            this.task.activity.qrPopup.showAtLocation(this.task.activity.webParent, Gravity.CENTER, 0, 0);
        }
    }
}

/*
 * Main-thread step that WebViewQrDecodeTask posts when loading or preparing the image throws,
 * outside the decode itself. It shows the save-image popup with false as its third argument,
 * centred over webParent.
 */
package com.ixveno.light.activity;

import android.view.Gravity;

import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

class QrImageErrorRunnable implements Runnable {
    final WebViewQrDecodeTask task;

    QrImageErrorRunnable(WebViewQrDecodeTask qrDecodeTask) {
        this.task = qrDecodeTask;
    }

    @Override
    public void run() {
        // The popup is skipped when the activity is finishing, so no window is attached to an
        // activity that is closing.
        if (!this.task.activity.isFinishing()) {
            this.task.activity.qrPopup = new SaveImagePopupWindow(this.task.activity, this.task.activity.popupListener, false);
            this.task.activity.qrPopup.showAtLocation(this.task.activity.webParent, Gravity.CENTER, 0, 0);
        }
    }
}

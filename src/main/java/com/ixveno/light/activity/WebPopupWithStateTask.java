/*
 * A Runnable that, unless the activity is finishing, replaces photoPopup with a save-image popup
 * whose last flag depends on qrResult, and shows it centered on parentView.
 */
package com.ixveno.light.activity;

import android.view.Gravity;

import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

class WebPopupWithStateTask implements Runnable {

    final QrDecodeTask holder;

    WebPopupWithStateTask(QrDecodeTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Checked first, so a finishing activity keeps its old photoPopup reference and no popup
        // is built.
        if (holder.activity.isFinishing()) return;
        // The last argument is true only when qrResult is set.
        holder.activity.photoPopup = new SaveImagePopupWindow(holder.activity, holder.activity.toolbarListener, holder.activity.qrResult != null);
        // The popup is shown over parentView with no offset from the center.
        holder.activity.photoPopup.showAtLocation(holder.activity.parentView, Gravity.CENTER, 0, 0);
    }
}

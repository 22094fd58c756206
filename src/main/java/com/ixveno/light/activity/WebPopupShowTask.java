/*
 * A Runnable that, unless the web activity is finishing, creates a save-image popup bound to
 * toolbarListener with its last flag false. It keeps the popup in photoPopup and shows it centered
 * on parentView.
 */
package com.ixveno.light.activity;

import android.view.Gravity;

import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

class WebPopupShowTask implements Runnable {

    final QrDecodeTask holder;

    WebPopupShowTask(QrDecodeTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Checked before anything is built, so a finishing activity keeps its previous photoPopup
        // and gets no new window.
        if (holder.activity.isFinishing()) return;
        holder.activity.photoPopup = new SaveImagePopupWindow(holder.activity, holder.activity.toolbarListener, false);
        holder.activity.photoPopup.showAtLocation(holder.activity.parentView, Gravity.CENTER, 0, 0);
    }
}

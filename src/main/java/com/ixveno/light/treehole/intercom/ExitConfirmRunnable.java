/*
 * Shows the given message in a TipPopupWindow centred over the IntercomActivity's root view.
 * Clicking the popup runs DismissClickListener, which finishes the activity.
 */
package com.ixveno.light.treehole.intercom;

import android.view.Gravity;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

class ExitConfirmRunnable implements Runnable {
   final IntercomActivity activity;
   /**
    * Text shown in the popup.
    */
   final String message;

   ExitConfirmRunnable(IntercomActivity activity, String message) {
      this.activity = activity;
      this.message = message;
   }

   @Override
   public void run() {
      (new TipPopupWindow(this.activity, this.message, new DismissClickListener(this))).showAtLocation(this.activity.binding.getRoot(), Gravity.CENTER, 0, 0);
   }
}

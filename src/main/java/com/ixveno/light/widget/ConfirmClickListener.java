/*
 * Confirm-button handler that runs the dialog's onClick callback first and then dismisses the
 * dialog, so the callback runs while the dialog is still showing.
 */
package com.ixveno.light.widget;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View it) {
      this.dialog.getOnClick().invoke();
      this.dialog.dismiss();
   }

   final ConfirmDialog dialog;

   ConfirmClickListener(ConfirmDialog dialog) {
      this.dialog = dialog;
   }
}

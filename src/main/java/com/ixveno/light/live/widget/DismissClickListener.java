/*
 * Click handler holding a LiveUserListDialog that closes that dialog on any click.
 */
package com.ixveno.light.live.widget;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   final LiveUserListDialog dialog;

   @Override
   public final void onClick(View it) {
      this.dialog.dismiss();
   }

   DismissClickListener(LiveUserListDialog dialog) {
      this.dialog = dialog;
   }
}

/*
 * Click handler for the exit tip popup; it finishes the IntercomActivity held by its
 * ExitConfirmRunnable.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
   final ExitConfirmRunnable owner;

   DismissClickListener(ExitConfirmRunnable owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      this.owner.activity.finish();
   }
}

/*
 * Click listener that finishes the IntercomActivity it was created with, whichever view was
 * clicked.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
   final IntercomActivity activity;

   FinishClickListener(IntercomActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}

/*
 * Back-control click listener for the service notice screen. It forwards to the activity's
 * onBackPressed so normal back handling applies.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

final class NoticeServiceBackClickListener implements View.OnClickListener {
   final NoticeServiceActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }

   NoticeServiceBackClickListener(NoticeServiceActivity activity) {
      this.activity = activity;
   }
}

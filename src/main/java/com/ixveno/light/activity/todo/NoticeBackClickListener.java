/*
 * Click listener for the notice screen's back control. It forwards to the activity's onBackPressed
 * so normal back handling applies.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

final class NoticeBackClickListener implements View.OnClickListener {
   final NoticeActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }

   NoticeBackClickListener(NoticeActivity activity) {
      this.activity = activity;
   }
}

/*
 * Back-control click listener for the pay-live notice screen. It calls the activity's
 * onBackPressed so standard back handling applies.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

final class NoticePayLiveBackClickListener implements View.OnClickListener {
   final NoticePayLiveActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }

   NoticePayLiveBackClickListener(NoticePayLiveActivity activity) {
      this.activity = activity;
   }
}

/*
 * Click listener on the pay-live notice screen that opens LiveScheduleActivity through its
 * companion launcher, passing the notice activity as context.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

import com.ixveno.light.live.activity.LiveScheduleActivity;

final class NoticePayLiveScheduleClickListener implements View.OnClickListener {
   final NoticePayLiveActivity activity;

   @Override
   public final void onClick(View view) {
      LiveScheduleActivity.Companion.launch(this.activity);
   }

   NoticePayLiveScheduleClickListener(NoticePayLiveActivity activity) {
      this.activity = activity;
   }
}

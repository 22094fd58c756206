/*
 * Click listener on the pay-live notice screen that opens LiveMineActivity through its companion
 * launcher, using the notice activity as the launching context.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

import com.ixveno.light.live.activity.LiveMineActivity;

final class NoticePayLiveMineClickListener implements View.OnClickListener {
   final NoticePayLiveActivity activity;

   @Override
   public final void onClick(View view) {
      LiveMineActivity.Companion.launch(this.activity);
   }

   NoticePayLiveMineClickListener(NoticePayLiveActivity activity) {
      this.activity = activity;
   }
}

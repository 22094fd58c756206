/*
 * Confirm button on the clip screen; a tap calls finishClipAndPost on the activity through the
 * NoDoubleClickListener base.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class VideoClipConfirmClickListener extends NoDoubleClickListener {
   final VideoClipActivity videoClipActivity;

   VideoClipConfirmClickListener(VideoClipActivity activity) {
      this.videoClipActivity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      this.videoClipActivity.finishClipAndPost();
   }
}

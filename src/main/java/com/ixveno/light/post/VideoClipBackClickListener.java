/*
 * Back button on the clip screen, routed through onBackPressed so a tap behaves like the system
 * back key.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class VideoClipBackClickListener extends NoDoubleClickListener {
   final VideoClipActivity videoClipActivity;

   VideoClipBackClickListener(VideoClipActivity activity) {
      this.videoClipActivity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      this.videoClipActivity.onBackPressed();
   }
}

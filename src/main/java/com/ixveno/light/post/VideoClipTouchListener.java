/*
 * Clears the clip activity's seeking flag on every touch event, which lets VideoClipScrollListener
 * turn the following scrolls into seeks.
 */
package com.ixveno.light.post;

import android.view.MotionEvent;
import android.view.View;

class VideoClipTouchListener implements View.OnTouchListener {
   final VideoClipActivity videoClipActivity;

   VideoClipTouchListener(VideoClipActivity activity) {
      this.videoClipActivity = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      this.videoClipActivity.seeking = false;
      // Returning false leaves the event to the view's own handling, such as scrolling.
      return false;
   }
}

/*
 * Turns horizontal scrolling of the clip timeline into a seek: the scroll offset in pixels is
 * converted to microseconds and passed to seekTimeline.
 */
package com.ixveno.light.post;

import com.ixveno.light.vlog.view.timeline.OnScrollChangedListener;

class VideoClipScrollListener implements OnScrollChangedListener {
   final VideoClipActivity videoClipActivity;

   VideoClipScrollListener(VideoClipActivity activity) {
      this.videoClipActivity = activity;
   }

   @Override
   public void onScrollChanged(int oldScrollX, int scrollX, int scrollY) {
      // Skipped while seeking is true; VideoClipTouchListener resets that flag on every touch.
      if (!this.videoClipActivity.seeking) {
         // Rounds to the nearest microsecond: scrollX 300 at 0.0001 px per microsecond gives
         // 3,000,000.
         long timestamp = (long)Math.floor((double)scrollX / this.videoClipActivity.pixelPerMicrosecond + 0.5D);
         this.videoClipActivity.seekTimeline(timestamp);
      }

   }
}

/*
 * Runnable that starts playback on the clip screen by calling playVideo, so playback can be
 * deferred.
 */
package com.ixveno.light.post;

class PlayVideoRunnable implements Runnable {
   final VideoClipActivity videoClipActivity;

   PlayVideoRunnable(VideoClipActivity activity) {
      this.videoClipActivity = activity;
   }

   @Override
   public void run() {
      this.videoClipActivity.playVideo();
   }
}

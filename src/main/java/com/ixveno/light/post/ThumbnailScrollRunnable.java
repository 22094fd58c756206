/*
 * Delayed task posted by the thumbnail listener that resumes playback by calling playVideo on that
 * listener's clip activity.
 */
package com.ixveno.light.post;

class ThumbnailScrollRunnable implements Runnable {
   final VideoClipThumbnailListener thumbnailListener;

   ThumbnailScrollRunnable(VideoClipThumbnailListener listener) {
      this.thumbnailListener = listener;
   }

   @Override
   public void run() {
      this.thumbnailListener.videoClipActivity.playVideo();
   }
}

/*
 * Playback callback for the clip screen whose end-of-file, preloading-completion and stopped
 * events all do nothing, so none of them changes any state.
 */
package com.ixveno.light.post;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

class VideoClipPlaybackAdapter implements NvsStreamingContext.PlaybackCallback {
   final VideoClipActivity videoClipActivity;

   VideoClipPlaybackAdapter(VideoClipActivity activity) {
      this.videoClipActivity = activity;
   }

   @Override
   public void onPlaybackEOF(NvsTimeline timeline) {
   }

   @Override
   public void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
   }

   @Override
   public void onPlaybackStopped(NvsTimeline timeline) {
   }
}

/*
 * Relays each timeline position reported during playback to the clip activity's seekTime, with
 * true as the second argument.
 */
package com.ixveno.light.post;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

class VideoClipPlaybackPositionCallback implements NvsStreamingContext.PlaybackCallback2 {
   final VideoClipActivity videoClipActivity;

   VideoClipPlaybackPositionCallback(VideoClipActivity activity) {
      this.videoClipActivity = activity;
   }

   @Override
   public void onPlaybackTimelinePosition(NvsTimeline timeline, long position) {
      this.videoClipActivity.seekTime(position, true);
   }
}

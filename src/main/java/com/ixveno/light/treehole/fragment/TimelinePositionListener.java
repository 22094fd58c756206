/*
 * Playback position callback that moves the thumbnail strip to each reported timeline position,
 * keeping the strip in step with the playing video.
 */
package com.ixveno.light.treehole.fragment;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

  final class TimelinePositionListener implements NvsStreamingContext.PlaybackCallback2 {
    final VideoEditFragment fragment;

    public final void onPlaybackTimelinePosition(NvsTimeline timeline, long position) {
        this.fragment.seekThumbnail(position);
    }

    TimelinePositionListener(VideoEditFragment editFragment) {
        this.fragment = editFragment;
    }
}

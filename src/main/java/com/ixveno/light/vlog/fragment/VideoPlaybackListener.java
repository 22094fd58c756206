/*
 * Forwards each playback position from the streaming context to the fragment's current time and
 * timeChangedCallback, and snaps to the timeline's end near the finish.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

final class VideoPlaybackListener implements NvsStreamingContext.PlaybackCallback2 {
    final VideoFragment fragment;

    @Override
    public final void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long position) {
        this.fragment.setCurrentTime(position);
        this.fragment.timeChangedCallback.invoke(Long.valueOf(position));
        // Within 40000 of the duration, the full duration is also reported. For example, with
        // duration 5000000, position 4970000 reports 4970000 and then 5000000, so the callback
        // fires twice.
        if (position >= this.fragment.timeline.getDuration() - 40000) {
            this.fragment.setCurrentTime(this.fragment.timeline.getDuration());
            this.fragment.timeChangedCallback.invoke(Long.valueOf(this.fragment.timeline.getDuration()));
        }
    }

    VideoPlaybackListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}

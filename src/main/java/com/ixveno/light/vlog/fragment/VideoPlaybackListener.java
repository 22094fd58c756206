package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

final class VideoPlaybackListener implements NvsStreamingContext.PlaybackCallback2 {
    final VideoFragment this$0;

    @Override
    public final void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long position) {
        this.this$0.setCurrentTime(position);
        this.this$0.timeChangedCallback.invoke(Long.valueOf(position));
        // Within 40000 us of the end, the duration is reported too: 9,970,000 of 10,000,000 fires
        // the callback twice.
        if (position >= this.this$0.timeline.getDuration() - 40000) {
            this.this$0.setCurrentTime(this.this$0.timeline.getDuration());
            this.this$0.timeChangedCallback.invoke(Long.valueOf(this.this$0.timeline.getDuration()));
        }
    }

    VideoPlaybackListener(VideoFragment videoFragment) {
        this.this$0 = videoFragment;
    }
}

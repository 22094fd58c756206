/*
 * Loops cover preview playback: whenever the engine reaches the end of playback, it plays again
 * from the activity's coverTime for a 2,000,000-microsecond window. Stopped and preloading events
 * are ignored.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

public final class CoverPlaybackLooper implements NvsStreamingContext.PlaybackCallback {
    final VlogCoverActivity activity;

    CoverPlaybackLooper(VlogCoverActivity vlogCoverActivity) {
        this.activity = vlogCoverActivity;
    }

    public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {
    }

    public void onPlaybackStopped(NvsTimeline nvsTimeline) {
    }

    public void onPlaybackEOF(NvsTimeline nvsTimeline) {
        // The window end is taken from coverTime on each end-of-playback event, so a cover time
        // changed since the last loop moves the next loop with it.
        this.activity.loopPlay(this.activity.coverTime, this.activity.coverTime + 2000000L);
    }
}

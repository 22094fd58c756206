/*
 * Rewinds the post-vlog preview to position 0 when playback reaches the end of the timeline. The
 * stopped and preloading callbacks are left empty.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

public final class PostVlogPlaybackCallback implements NvsStreamingContext.PlaybackCallback {
    final PostVlogActivity activity;

    PostVlogPlaybackCallback(PostVlogActivity postVlogActivity) {
        this.activity = postVlogActivity;
    }

    public void onPlaybackStopped(NvsTimeline nvsTimeline) {
    }

    public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {
    }

    public void onPlaybackEOF(NvsTimeline nvsTimeline) {
        this.activity.seekTimeline(0L);
    }
}

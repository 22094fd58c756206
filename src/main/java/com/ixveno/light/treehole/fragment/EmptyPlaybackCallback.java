/*
 * Playback callback that ignores stop, end-of-stream and preloading events; each of its three
 * handlers is empty.
 */
package com.ixveno.light.treehole.fragment;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

 public final class EmptyPlaybackCallback implements NvsStreamingContext.PlaybackCallback {
    EmptyPlaybackCallback() {
    }

    public void onPlaybackStopped(NvsTimeline timeline) {
    }

    public void onPlaybackEOF(NvsTimeline timeline) {
    }

    public void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
    }
}

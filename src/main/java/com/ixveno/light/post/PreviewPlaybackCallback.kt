/*
 * When the timeline reaches its end, this calls the activity's no-argument startPlay, unlike the
 * click and seek handlers, which pass a position; stop and preload events are ignored.
 */
package com.ixveno.light.post

import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

class PreviewPlaybackCallback(private val activity: PostVideoPreviewActivity) :
    NvsStreamingContext.PlaybackCallback {
    override fun onPlaybackEOF(timeline: NvsTimeline) {
        activity.startPlay()
    }

    override fun onPlaybackStopped(timeline: NvsTimeline) {
    }

    override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline) {

    }


}

/*
 * Handles the end of playback from the streaming context for the video fragment. A looping
 * fragment replays its start-to-end range; otherwise the fragment's isCompleted flag decides.
 */
package com.ixveno.light.vlog.fragment

import android.util.Log
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

class VideoPlaybackCallback(private val videoFragment: VideoFragment) : NvsStreamingContext.PlaybackCallback {

    override fun onPlaybackEOF(timeline: NvsTimeline?) {
        videoFragment.run {
            Log.e("onPlaybackEOF", "mIsLoop:$isLoop")
            Log.e("onPlaybackEOF", "mIsCompleted:$isCompleted")
            // Without looping, every second end of playback starts it again
            when {
                isLoop -> startPlay(startTime, endTime, isLoop)
                isCompleted -> {
                    // The flag is cleared after the restart, so the next end only marks completion
                    // again.
                    startPlay()
                    isCompleted = false
                }
                else -> isCompleted = true
            }
        }
    }

    /**
     * Stopping and preload completion are ignored.
     */
    override fun onPlaybackStopped(timeline: NvsTimeline?) {
    }

    override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline?) {
    }

}

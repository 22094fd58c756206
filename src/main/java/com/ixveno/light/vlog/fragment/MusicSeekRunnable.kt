/*
 * Seeks the music fragment to its timeline's current playback position when run.
 */
package com.ixveno.light.vlog.fragment

internal class MusicSeekRunnable(val fragment: MusicFragment):Runnable {
    override fun run() {
        fragment.seekTime(fragment.streamingContext.getTimelineCurrentPosition(fragment.mTimeline))
    }
}

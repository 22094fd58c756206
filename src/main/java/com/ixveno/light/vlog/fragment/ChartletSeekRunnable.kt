/*
 * Runnable that re-seeks the chartlet fragment to the timeline's current playback position.
 */
package com.ixveno.light.vlog.fragment

internal class ChartletSeekRunnable(private val fragment: ChartletFragment) : Runnable {
    override fun run() {
        fragment.seekTime(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.mTimeline))
    }
}

/*
 * While playback is stopped, converts the timeline's scroll offset into microseconds and seeks the
 * video there.
 */
package com.ixveno.light.vlog.activity.createTemplate

import com.ixveno.light.vlog.view.timeline.OnScrollChangedListener

internal class TimelineScrollListener(private val activity: TemplateEditActivity): OnScrollChangedListener{
    override fun onScrollChanged(deltaX: Int, deltaY: Int, duration: Int) {
        // Scrolling only seeks while playback is stopped
        if (!activity.playing){
            // deltaY is divided by pixels per microsecond and rounded to the nearest whole value;
            // for example 150 px at 0.0001 gives 1,500,000 µs.
            val seekTime = Math.floor(deltaY / activity.pixelPerMicrosecond + 0.5).toLong()
            activity.videoFragment.seekTimeline(seekTime)
        }
    }
}

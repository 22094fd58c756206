/*
 * Keeps the seek bar and the preview timeline in step. Touch start sets isSeeking, and only while
 * it is set does a progress change seek. Programmatic progress updates therefore never seek.
 * Releasing the bar clears the flag and resumes playback from the position reached.
 */
package com.ixveno.light.post

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.ixveno.light.ViewIds

class PreviewSeekBarListener(private val activity: PostVideoPreviewActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        activity.findViewById<ImageView>(ViewIds.iv_play).visibility = View.GONE
        if (activity.isSeeking) {
            // Multiplying before dividing keeps integer precision. For example, a duration of 8000
            // at progress 25 of max 100 gives 200000 / 100 = 2000.
            val duration: Long = activity.mTimeline.duration * progress
            val timelineTimestamp = duration / activity.findViewById<SeekBar>(ViewIds.seekBar).max
            activity.seekTimeline(timelineTimestamp)
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        activity.isSeeking = true
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        activity.isSeeking = false
        val timelineCurrentPosition: Long =
            activity.mStreamingContext.getTimelineCurrentPosition(activity.mTimeline)
        activity.startPlay(timelineCurrentPosition)
    }


}

/*
 * Drives the preview timeline from its seek bar through the activity's isTrackTouch flag. Touch
 * start sets the flag. Each progress change hides the play icon and seeks only while the flag is
 * set. Touch end clears the flag and resumes playback from the current timeline position unless
 * the activity reports it is creating.
 */
package com.ixveno.light.vlog.activity

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.ixveno.light.ViewIds

// Seeks the preview timeline while the user drags the seek bar
class PreviewSeekBarListener internal constructor(private val activity: VlogPreviewActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.findViewById<ImageView>(ViewIds.iv_play).visibility = View.GONE
        if (activity.isTrackTouch) {
            // Multiplying before dividing keeps integer precision; e.g. duration 8000, progress 25
            // and max 100 give 2000.
            val startTime = (activity.mTimeline.duration * progress) / activity.findViewById<SeekBar>(ViewIds.seekBar).max
            activity.seekTimeline(startTime)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        activity.isTrackTouch = true
    }

    /**
     * Playback restarts from where the streaming context reports the timeline is now, not from the
     * last progress value.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.isTrackTouch = false
        if (!activity.isCreating()) {
            activity.startPlay(activity.mStreamingContext.getTimelineCurrentPosition(activity.mTimeline))
        }
    }
}

/*
 * Routes clicks on the video preview screen to the activity: back leaves the screen, tapping the
 * video window stops playback, and the play button resumes playback.
 */
package com.ixveno.light.post

import android.view.View
import com.ixveno.light.R
import com.ixveno.lightlibrary.listener.NoDoubleClickListener

class PreviewClickListener(private val activity: PostVideoPreviewActivity): NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        when(view?.id) {
            R.id.iv_back -> activity.onBackPressed()
            R.id.liveWindow -> activity.stopPlay()
            R.id.iv_play -> {
                // Playback resumes from the timeline's current position rather than from the
                // start.
                val timelineCurrentPosition: Long =
                    activity.mStreamingContext.getTimelineCurrentPosition(activity.mTimeline)
                activity.startPlay(timelineCurrentPosition)
            }
        }
    }

}

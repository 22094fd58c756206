/*
 * Routes debounced clicks on the preview screen to going back, opening the editor, playing or
 * stopping the timeline, and moving on to the post screen.
 */
package com.ixveno.light.vlog.activity

import android.view.View
import com.ixveno.light.R
import com.ixveno.lightlibrary.listener.NoDoubleClickListener

class PreviewClickListener(private val activity: VlogPreviewActivity) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> activity.onBackPressed()

            R.id.tv_clip -> EditActivity.launch(activity)

            R.id.iv_play -> {
                // Play and stop are ignored while the activity reports it is still creating.
                if (!activity.isCreating()) {
                    // Resumes from the timeline's current position rather than from the start.
                    activity.startPlay(
                        activity.mStreamingContext.getTimelineCurrentPosition(activity.mTimeline)
                    )
                }
            }

            R.id.liveWindow -> {
                if (!activity.isCreating()) {
                    activity.stopPlay()
                }
            }

            R.id.tv_next -> {
                activity.statistics("下一步", "成功")
                // The saved starting timeline state is passed only for a cropped draft; every
                // other case passes an empty string.
                val pageSBefore = if (activity.fromWhere == "draft" &&
                    activity.isCropped()) {
                    activity.startTimelineState
                } else {
                    ""
                }
                PostVlogActivity.launch(
                    activity,
                    activity.mOutPath,
                    activity.fromWhere,
                    activity.pageSource,
                    pageSBefore
                )
            }
        }
    }
}

/*
 * Reacts to a click on the video's draw rectangle by checking the selected sticker data. When its
 * timeline object is the caption that the video fragment has selected, it posts a double-click
 * event for plain captions or a caption index event for compound captions. Each event carries
 * whether the fragment is in show mode.
 */
package com.ixveno.light.vlog.fragment

import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.view.DrawRect

class VideoDrawRectClickListener(private val videoFragment: VideoFragment) : DrawRect.DrawRectClickListener {

    override fun onDrawRectClick(index: Int) {
        // Nothing happens when no sticker is selected, when its timeLineSpec is null, or when the
        // type is any other value.
        TimelineStickerUtil.selectedData?.run {
            // -1 and 0 hold a plain caption, 4 a compound caption
            when (type) {
                -1, 0 -> {
                    timeLineSpec?.let {
                        val selectedCaption = it as NvsTimelineCaption
                        if (videoFragment.isSelectedCaption(selectedCaption)) {
                            TimelineStickerUtil.postVideoDoubleClick(videoFragment.CURRENT_MODE == VideoFragment.MODE_SHOW)
                        }
                    }
                }
                4 -> {
                    timeLineSpec?.let {
                        val selectedCaption = it as NvsTimelineCompoundCaption
                        if (videoFragment.isSelectedCompoundCaption(selectedCaption)) {
                            TimelineStickerUtil.postCaptionIndex(index, videoFragment.CURRENT_MODE == VideoFragment.MODE_SHOW)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}

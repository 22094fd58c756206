/*
 * Does exactly what the other clip dismiss listener does: it signals the popup as hidden, then
 * re-seeks to the current timeline position.
 */
package com.ixveno.light.vlog.fragment

import android.widget.PopupWindow

internal class ClipPopupDismissSeekListener(private val fragment: ClipFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.mOnPopShowChanged.invoke(false)
        fragment.seekTime(fragment.mStreamingContext.getTimelineCurrentPosition(fragment.mTimeline))
    }
}

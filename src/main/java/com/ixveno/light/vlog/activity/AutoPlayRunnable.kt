/*
 * Restarts playback in the preview activity from its stored timestamp.
 */
package com.ixveno.light.vlog.activity

internal class AutoPlayRunnable(private val activity: VlogPreviewActivity) : Runnable {
    override fun run() {
        activity.startPlay(activity.timestamp)
    }
}

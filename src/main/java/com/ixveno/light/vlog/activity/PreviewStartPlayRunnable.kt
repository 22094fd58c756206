package com.ixveno.light.vlog.activity

// Starts VlogPreviewActivity playback from its current timestamp
internal class PreviewStartPlayRunnable(private val activity: VlogPreviewActivity) : java.lang.Runnable {
    override fun run() {
        // The timestamp is read when the runnable runs, not when it is built.
        activity.startPlay(activity.timestamp)
    }
}

package com.ixveno.light.post

/**
 * Runs the activity's no-argument startPlay as a Runnable.
 */
class PreviewRestartTask(private val activity: PostVideoPreviewActivity) : Runnable{
    override fun run() {
        activity.startPlay()
    }

}

package com.ixveno.light.vlog.activity.createTemplate

/**
 * Same as PlayVideoFunction: playback limited to the selected clip.
 */
internal class PlayVideoCallback(private val activity: TemplateEditActivity): Function0<Unit> {
    override fun invoke() {
        activity.videoFragment.startPlay(onlyPlaySelectedClip = true)
    }
}

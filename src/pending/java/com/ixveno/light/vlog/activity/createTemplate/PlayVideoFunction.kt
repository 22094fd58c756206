package com.ixveno.light.vlog.activity.createTemplate

/**
 * Plays only the selected clip, not the whole timeline.
 */
internal class PlayVideoFunction(private val activity: TemplateEditActivity): Function0<Unit> {
    override fun invoke() {
        activity.videoFragment.startPlay(onlyPlaySelectedClip = true)
    }
}

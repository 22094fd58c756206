package com.ixveno.light.vlog.activity.createTemplate

/**
 * Plays only the selected clip, not the whole timeline.
 */
internal class PlayVideoFunction(private val activity: TemplateEditActivity): Function0<Unit> {
    override fun invoke() {
        // The selected range is read from the strip's handles first.
        activity.updateClipInfo()
        activity.videoFragment.startPlay(activity.clipInfo.trimIn, activity.clipInfo.trimOut)
    }
}

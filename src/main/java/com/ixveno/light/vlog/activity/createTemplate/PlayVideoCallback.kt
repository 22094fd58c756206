package com.ixveno.light.vlog.activity.createTemplate

/**
 * Same as PlayVideoFunction: playback limited to the selected clip.
 */
internal class PlayVideoCallback(private val activity: TemplateEditActivity): Function0<Unit> {
    override fun invoke() {
        // The selected range is read from the strip's handles first.
        activity.updateClipInfo()
        activity.videoFragment.startPlay(activity.clipInfo.trimIn, activity.clipInfo.trimOut)
    }
}

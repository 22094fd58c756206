/*
 * A no-argument callable that puts the fragment in mode 0, clears the sticker selection and opens
 * the subtitle dialog for caption editing.
 */
package com.ixveno.light.vlog.fragment

import com.ixveno.light.timeline.util.TimelineStickerUtil

internal class EditCaptionAction(private val listener: ChartletPanelAltClickListener) :
    () -> Unit {
    override
    operator fun invoke() {
        listener.fragment.mode = 0
        TimelineStickerUtil.selectedData = null
        listener.fragment.mSubtitleStickerPop.showDialog(
            "请编辑字幕"
        )
    }
}

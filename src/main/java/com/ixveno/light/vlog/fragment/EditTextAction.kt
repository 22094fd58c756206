/*
 * A no-argument callable that clears the sticker selection, puts the fragment in mode -1 and opens
 * the subtitle dialog for text editing.
 */
package com.ixveno.light.vlog.fragment

import com.ixveno.light.timeline.util.TimelineStickerUtil

internal class EditTextAction(private val listener: ChartletPanelFallbackClickListener) :
    () -> Unit {
    override
    operator fun invoke() {
        TimelineStickerUtil.selectedData = null
        listener.fragment.mode = -1
        listener.fragment.mSubtitleStickerPop.showDialog(
            "请编辑文字"
        )
    }
}

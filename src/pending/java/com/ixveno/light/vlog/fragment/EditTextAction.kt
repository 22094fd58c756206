package com.ixveno.light.vlog.fragment

import com.ixveno.light.timeline.util.TimelineStickerUtil

class EditTextAction(private val listener: ChartletPanelFallbackClickListener) :
    () -> Unit {
    override
    operator fun invoke() {
        // Clears the selection and switches to mode -1 before the text dialog opens.
        TimelineStickerUtil.selectedData = null
        listener.fragment.setMode(-1)
        listener.fragment.mSubtitleStickerPop2.showDialog(
            "请编辑文字"
        )
    }
}

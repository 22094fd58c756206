package com.ixveno.light.timeline.util

import com.meicam.sdk.NvsTimelineCompoundCaption
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem

/**
 * Registers a compound caption as a sticker item once its bean arrives, then announces and selects
 * it, in that order.
 */
internal class CompoundCaptionAdder(
    private val compoundCaptionSticker: NvsTimelineCompoundCaption,
    private val compoundCaptionData: CompoundCaptionInfo,
) : (CompoundCaptionBean) -> Unit {
    override fun invoke(charletBean: CompoundCaptionBean) {
        val bean = CompoundCaptionStickerItem()
        bean.timeLineSpec = compoundCaptionSticker
        bean.charletBean = charletBean
        // Text is read back from the timeline caption, replacing whatever the bean held.
        bean.charletBean?.text =
            TimelineStickerUtil.getCompoundCaptionText(compoundCaptionSticker)
        bean.compoundCaptionInfo = compoundCaptionData
        TimelineStickerUtil.allBeanList.add(bean)
        TimelineStickerUtil.postCaptionAdd(bean)
        TimelineStickerUtil.postSelect(bean, true)
    }

}

/*
 * Wraps a given CompoundCaptionBean in a compound caption sticker item tied to the timeline
 * caption and caption info passed at construction. It sets the bean's text from that timeline
 * caption. It then registers the item by appending it to allBeanList, posting an add and then a
 * selection.
 */
package com.ixveno.light.timeline.util

import com.meicam.sdk.NvsFx
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem

internal class CompoundCaptionAdder(
    private val compoundCaptionSticker: NvsTimelineCompoundCaption,
    private val compoundCaptionData: CompoundCaptionInfo,
) : (CompoundCaptionBean) -> Unit {
    override fun invoke(charletBean: CompoundCaptionBean) {
        val bean = CompoundCaptionStickerItem()
        bean.timeLineSpec = compoundCaptionSticker
        bean.charletBean = charletBean
        // The text is read from the timeline caption, not taken from the bean passed in.
        bean.charletBean?.text =
            TimelineStickerUtil.getCompoundCaptionText(compoundCaptionSticker)
        bean.compoundCaptionInfo = compoundCaptionData
        // The list and listeners hold items by their base type.
        @Suppress("UNCHECKED_CAST")
        val item = bean as BaseStickerItem<NvsFx, ChartletBean>
        TimelineStickerUtil.allBeanList.add(item)
        TimelineStickerUtil.postCaptionAdd(item)
        TimelineStickerUtil.postSelect(item, true)
    }

}

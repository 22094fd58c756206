/*
 * Turns a CaptionBean into a caption sticker at font size 60, built as a DefaultCaptionStickerItem
 * with the given text and optional caption info. It then appends the item to allBeanList and posts
 * an add and a selection through TimelineStickerUtil.
 */
package com.ixveno.light.timeline.util

import com.meicam.sdk.NvsFx
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean
import com.meicam.sdk.NvsTimelineCaption
import com.ixveno.light.vlog.dataInfo.CaptionInfo
import com.ixveno.light.vlog.view.stickerview.bean.CaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.DefaultCaptionStickerItem

internal class LargeCaptionAdder(
    private val curCaption: NvsTimelineCaption,
    private val caption: String,
    private val captionInfo: CaptionInfo?
) : (CaptionBean) -> Unit {
    override fun invoke(charletBean: CaptionBean) {
        val bean = DefaultCaptionStickerItem()
        // The size is set on the timeline caption and mirrored in captionInfo below so both hold
        // 60; a null captionInfo keeps only the timeline value.
        curCaption.fontSize = 60f
        bean.timeLineSpec = curCaption
        bean.charletBean = charletBean
        bean.charletBean?.text = caption
        bean.captionInfo = captionInfo
        captionInfo?.captionSize = 60f
        // The list and listeners hold items by their base type.
        @Suppress("UNCHECKED_CAST")
        val item = bean as BaseStickerItem<NvsFx, ChartletBean>
        TimelineStickerUtil.allBeanList.add(item)
        TimelineStickerUtil.postCaptionAdd(item)
        TimelineStickerUtil.postSelect(item, true)
    }

}

/*
 * Builds a compound caption sticker item once a CompoundCaptionBean is available and registers it
 * with TimelineStickerUtil. The timeline caption and caption data are fixed at construction.
 * invoke links them to the bean and copies the caption's text into it. It then appends the item to
 * allBeanList and posts an add, then a selection.
 */
package com.ixveno.light.timeline.util

import com.meicam.sdk.NvsFx
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.ixveno.light.vlog.data.AssetItem
import com.ixveno.light.vlog.data.LifeMaterialBean
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem

internal class CompoundAssetCaptionAdder(
    private val compoundCaptionSticker: NvsTimelineCompoundCaption,
    private val zVal: Float,
    private val compoundCaption: AssetItem,
    private val compoundCaptionData: CompoundCaptionInfo,
    private val data: LifeMaterialBean.DataBeanX.DataBean,
) : (CompoundCaptionBean) -> Unit {
    override fun invoke(charletBean: CompoundCaptionBean) {
        val bean = CompoundCaptionStickerItem()
        bean.timeLineSpec = compoundCaptionSticker
        bean.charletBean = charletBean
        bean.charletBean?.text =
            TimelineStickerUtil.getCompoundCaptionText(compoundCaptionSticker)
        bean.compoundCaptionInfo = compoundCaptionData
        // The list and listeners hold items by their base type.
        @Suppress("UNCHECKED_CAST")
        val item = bean as BaseStickerItem<NvsFx, ChartletBean>
        // The item is appended before the add and select posts, so anything they trigger already
        // finds it in allBeanList.
        TimelineStickerUtil.allBeanList.add(item)
        TimelineStickerUtil.postCaptionAdd(item)
        TimelineStickerUtil.postSelect(item, true)
    }

}

/*
 * Turns a CaptionBean into a standard caption sticker at font size 45 and registers it. invoke
 * sets the size on the timeline caption and links the caption, bean, text and optional info. It
 * appends the item to allBeanList and posts an add and a selection. Finally it prints the screen
 * size and font size to standard output.
 */
package com.ixveno.light.timeline.util

import com.meicam.sdk.NvsFx
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean
import com.meicam.sdk.NvsTimelineCaption
import com.ixveno.light.vlog.dataInfo.CaptionInfo
import com.ixveno.light.vlog.view.stickerview.bean.CaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.util.ScreenUtils

internal class DefaultCaptionAdder(
    private val curCaption: NvsTimelineCaption,
    private val caption: String,
    private val captionInfo: CaptionInfo?
) : (CaptionBean) -> Unit {
    override fun invoke(charletBean: CaptionBean) {
        val bean = CaptionStickerItem()
        curCaption.fontSize = 45f
        bean.timeLineSpec = curCaption
        bean.charletBean = charletBean
        bean.charletBean?.text = caption
        bean.captionInfo = captionInfo
        // When captionInfo is null, the size 45 is applied only to the timeline caption and is not
        // recorded in any caption info.
        captionInfo?.captionSize = 45f
        // The list and listeners hold items by their base type.
        @Suppress("UNCHECKED_CAST")
        val item = bean as BaseStickerItem<NvsFx, ChartletBean>
        TimelineStickerUtil.allBeanList.add(item)
        TimelineStickerUtil.postCaptionAdd(item)
        TimelineStickerUtil.postSelect(item, true)
        println("TimelineStickerUtil.addDefaultCaption width : ${ScreenUtils.getWidth(BaseApplication.app.baseContext)} height: ${ScreenUtils.getHeight(
                BaseApplication.app.baseContext)} fontSize:${curCaption.fontSize}")
    }

}

package com.ixveno.light.timeline.util

import com.meicam.sdk.NvsFx
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.ixveno.light.vlog.dataInfo.StickerInfo
import com.ixveno.light.vlog.view.stickerview.bean.AnimatedStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.StickerBean

internal class StickerAddCallback(
    val addAnimatedSticker: NvsTimelineAnimatedSticker,
    val saveStickerInfo: StickerInfo
) : Function1<StickerBean, Unit> {

    //回调
    override fun invoke(p1: StickerBean) {
        val stickerItem = AnimatedStickerItem()
        stickerItem.timeLineSpec = addAnimatedSticker
        stickerItem.charletBean = p1
        stickerItem.stickerInfo = saveStickerInfo
        // The item joins allBeanList before the add and select notifications are posted.
        // The list and listeners hold items by their base type.
        @Suppress("UNCHECKED_CAST")
        val item = stickerItem as BaseStickerItem<NvsFx, ChartletBean>
        TimelineStickerUtil.allBeanList.add(item)
        //通知添加贴纸状态改变，并选中
        TimelineStickerUtil.postCaptionAdd(item)
        TimelineStickerUtil.postSelect(item, true)
    }
}

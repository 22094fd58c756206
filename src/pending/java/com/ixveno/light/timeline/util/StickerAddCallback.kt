package com.ixveno.light.timeline.util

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
        EditBeanManager.allBeanList.add(stickerItem)
        //通知添加贴纸状态改变，并选中
        EditBeanManager.postCaptionAdd(stickerItem)
        EditBeanManager.postSelect(stickerItem, true)
    }
}

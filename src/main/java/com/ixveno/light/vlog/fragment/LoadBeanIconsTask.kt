package com.ixveno.light.vlog.fragment

import com.ixveno.light.R
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.view.stickerview.bean.AnimatedStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.CaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.DefaultCaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.StickerBean
import com.ixveno.lightlibrary.BaseApplication
import kotlin.jvm.internal.Ref

/**
 * 依次选中时间线上的所有贴纸并生成对应的图标数据，最后取消选中
 */
internal class LoadBeanIconsTask(@JvmField val fragment: ChartletFragment, @JvmField val callback: ChartletRectCalculator) : Runnable {

    override fun run() {
        // One counter is shared by every initializer created in this run.
        val count = Ref.IntRef()
        count.element = 0
        for (data in TimelineStickerUtil.allBeanList) {
            // Each item is selected before its bean is created. Items whose type matches no branch
            // are still selected, then counted as done without a bean.
            TimelineStickerUtil.postSelect(data, true)
            when (data.type) {
                -1 -> {
                    CaptionBean.create(BaseApplication.app, R.drawable.sticker_text_icon) { CaptionBeanInitializer(data as DefaultCaptionStickerItem, this, count).invoke(it) }
                }

                0 -> {
                    CaptionBean.create(BaseApplication.app, R.drawable.sticker_caption_icon) { ExtraCaptionBeanInitializer(data as CaptionStickerItem, this, count).invoke(it) }
                }

                1 -> {
                    val item = data as AnimatedStickerItem
                    // Stickers without an image path, and compound captions without a path below,
                    // get no bean and are counted as done at once.
                    item.stickerInfo?.imagePath?.let {
                        StickerBean.create(BaseApplication.app, it) { bean -> AnimatedStickerBeanInitializer(item, this, count).invoke(bean) }
                    } ?: count.element++
                }

                4 -> {
                    val item = data as CompoundCaptionStickerItem
                    item.compoundCaptionInfo?.imagePath?.let {
                        CompoundCaptionBean.create(BaseApplication.app, it) { bean -> CompoundCaptionBeanInitializer(item, this, count).invoke(bean) }
                    } ?: count.element++
                }

                else -> count.element++
            }
        }
        // Clears the selection once every item has been visited.
        TimelineStickerUtil.postSelect(null, false)
        // Beans reach their initializers on the main thread after this run, so the load is
        // finished here only when no item got one.
        if (count.element == TimelineStickerUtil.allBeanList.size) {
            fragment.loadComplete()
        }
    }
}

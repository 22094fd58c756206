/*
 * Invoking this function object adds the adapter's AssetItem at the stored position as a compound
 * caption through TimelineStickerUtil, handing over the listener fragment's timeCaptionsMap.
 */
package com.ixveno.light.vlog.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.data.AssetItem

/**
 * 描述: 复合字幕添加的点击回调
 */
internal class CompoundCaptionAddAction(private val listener: ChartletItemClickListener, private val adapter: BaseQuickAdapter<*, *>, private val position: Int) : () -> Unit {
    override fun invoke() {
        addCompoundCaption()
    }

    fun addCompoundCaption() {
        // The cast fails if the item at position is not an AssetItem.
        val assetItem = adapter.data[position] as AssetItem
        TimelineStickerUtil.addCompoundCaption(assetItem, 4, listener.fragment.timeCaptionsMap)
    }
}

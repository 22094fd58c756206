/*
 * Deferred action that, when invoked, adds the AssetItem at a fixed adapter position to the
 * timeline, passing along the chartlet fragment's timeCaptionsMap.
 */
package com.ixveno.light.vlog.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.data.AssetItem

internal class ChartletAddAssetItemLambda(private val fragment: ChartletFragment, private val adapter: BaseQuickAdapter<*, *>, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        // The item is read at call time; a wrong item type or stale position throws.
        val assetItem = adapter.data[position] as AssetItem
        TimelineStickerUtil.addAssetItem(assetItem, fragment.timeCaptionsMap)
    }
}

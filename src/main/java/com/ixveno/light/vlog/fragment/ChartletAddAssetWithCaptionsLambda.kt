/*
 * Deferred action like the one for a non-null adapter: it adds the AssetItem at a fixed position
 * to the timeline with the fragment's timeCaptionsMap.
 */
package com.ixveno.light.vlog.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.data.AssetItem

internal class ChartletAddAssetWithCaptionsLambda(private val fragment: ChartletFragment, private val adapter: BaseQuickAdapter<*, *>?, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        // A null adapter makes the chain yield null, and the cast to non-null AssetItem then
        // throws.
        val assetItem = adapter?.data?.get(position) as AssetItem
        TimelineStickerUtil.addAssetItem(assetItem, fragment.timeCaptionsMap)
    }
}

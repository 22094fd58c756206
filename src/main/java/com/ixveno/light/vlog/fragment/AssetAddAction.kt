/*
 * Packages adding one adapter row to the timeline as a no-argument function that can be run later.
 */
package com.ixveno.light.vlog.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.data.AssetItem

internal class AssetAddAction(val fragment: ChartletFragment,val adapter: BaseQuickAdapter<*,*>?,val position:Int) : () -> Unit {
    override fun invoke() {
        addAsset()
    }
    private fun addAsset() {
        // A null adapter or data gives null and adds nothing; a row of another type makes the cast
        // throw.
        val item = adapter?.data?.get(position) as AssetItem?
        if (item != null) {
            TimelineStickerUtil.addAssetItem(item,fragment.timeCaptionsMap)
        }
    }
}

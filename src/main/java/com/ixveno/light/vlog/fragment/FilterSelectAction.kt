/*
 * As a no-argument function, removes the filter for position 0, or copies the NvAsset at the
 * position into the timeline's clip effect data and adds the filter.
 */
package com.ixveno.light.vlog.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.download2.NvAsset
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.dataInfo.VideoClipFxData

internal class FilterSelectAction(val position:Int,val adapter: BaseQuickAdapter<*,*>?) : () -> Unit {
    override fun invoke() {
        selectFilter()
    }
    private fun selectFilter() {
        if(position==0){
            TimelineStickerUtil.deleteFilter()
        }
        else {
            // A null adapter or data, or a row that is not an NvAsset, makes this non-null cast
            // throw.
            val asset=adapter?.data?.get(position) as NvAsset
            var tempFmFilter: VideoClipFxData? = TimelineData.instance().videoClipFxData
            // Reuses the stored record or makes a new one; it is stored back before addFilter is
            // called.
            if (null == tempFmFilter) {
                tempFmFilter = VideoClipFxData()
            }
            tempFmFilter.fxId = asset.packageId
            tempFmFilter.fxMode = VideoClipFxData.FXMODE_PACKAGE
            tempFmFilter.fxIntensity = 1.0f
            tempFmFilter.m_filePath = asset.packageFilePath
            tempFmFilter.m_assetType = asset.assetType
            tempFmFilter.m_licFilePath = asset.licenseFilePath
            TimelineData.instance().videoClipFxData=tempFmFilter
            TimelineStickerUtil.addFilter()
        }
    }
}

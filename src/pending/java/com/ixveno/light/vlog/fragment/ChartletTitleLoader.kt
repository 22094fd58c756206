package com.ixveno.light.vlog.fragment

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ChartletTitleLoader(private val fragment: ChartletFragment) {

    suspend fun load() = coroutineScope {
        val compoundCaptionAssets = async { com.ixveno.light.vlog.fragment.FetchCompoundCaptionAssetsSuspend() }
        // Suspends until the fetch finishes; a failure in it propagates out of load.
        fragment.mTitleAdapter2.setNewData(compoundCaptionAssets.await())
    }
}

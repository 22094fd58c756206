/*
 * Loads compound caption assets in a child coroutine and gives the awaited list to the fragment's
 * title adapter.
 */
package com.ixveno.light.vlog.fragment

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ChartletTitleLoader(val fragment: ChartletFragment) {

    suspend fun load() = coroutineScope {
        val compoundCaptionAssets = async { FetchCompoundCaptionAssetsSuspend(this@ChartletTitleLoader) }
        fragment.mTitleAdapter.setNewData(compoundCaptionAssets.await())
    }
}

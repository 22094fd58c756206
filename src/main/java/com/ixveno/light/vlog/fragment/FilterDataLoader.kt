package com.ixveno.light.vlog.fragment

import android.content.Context
import com.ixveno.light.download2.NvAssetManager
import com.ixveno.light.timeline.util.FilterAssets

/**
 * Calls searchReservedAssets on the shared NvAssetManager instance before fetching usable assets,
 * then returns getFilterData's result.
 */
class FilterDataLoader(private val context: Context) {
    suspend fun load() = NvAssetManager.getInstance().run {
        searchReservedAssets(2, "filter")
        FilterAssets.getFilterData(
            context,
            getUsableAssets(
                2,
                31,
                0
            ),
            null,
            false,
            true
        )
    }
}

/*
 * Loads the usable filter assets in a child coroutine and, once they arrive, copies them into the
 * activity's filter list and shows that list in the filter popup.
 */
package com.ixveno.light.vlog.activity.createTemplate

import android.content.Context
import com.ixveno.light.download2.NvAssetManager
import com.ixveno.light.timeline.util.FilterAssets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.fetchFilterData(activity: TemplateEditActivity,
                                                    context: Context){
    val data = async {
        val assetManager = NvAssetManager.getInstance()
        assetManager.searchReservedAssets(2, "filter")
        FilterAssets.getFilterData(context, assetManager.getUsableAssets(2, 31, 0), null, false, true)
    }

    // The list is cleared before the await, so it stays empty while loading and also if the async
    // block throws.
    activity.filterItems.clear()
    activity.filterItems.addAll(data.await())
    // The adapter gets the activity's own list object, not a copy.
    activity.filterPop.mAdapter.setNewData(activity.filterItems)
}

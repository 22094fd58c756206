/*
 * Fetches filter data through FilterDataLoader in a child coroutine, then sets the awaited result
 * as the data of the clip fragment's filter popup adapter.
 */
package com.ixveno.light.vlog.fragment

import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ClipFilterLoader(private val fragment: ClipFragment, private val context: Context) {

    suspend fun load() = coroutineScope {
        val filterData = async {
            val filterDataLoader = FilterDataLoader(context)
            filterDataLoader.load()
        }
        fragment.mFilterPop.mAdapter.setNewData(filterData.await())
    }
}

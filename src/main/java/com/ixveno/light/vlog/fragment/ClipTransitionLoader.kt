/*
 * Fetches the transition list through TransitionListLoader in a child coroutine and puts it into
 * the adapter of the clip fragment's add-transition popup.
 */
package com.ixveno.light.vlog.fragment

import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ClipTransitionLoader(private val fragment: ClipFragment, private val context: Context) {
    /**
     * Returns only after the adapter holds the list, because coroutineScope waits for its child.
     */
    suspend fun load() = coroutineScope {
        val transitionList = async {
            val transitionListLoader = TransitionListLoader(context)
            transitionListLoader.load()
        }
        fragment.mAddTransitionPop.adapter.setNewData(transitionList.await())
    }
}

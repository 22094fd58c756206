/*
 * Exposes TransitionFilters.getTransitionList as a suspend call for the coroutine loaders.
 */
package com.ixveno.light.vlog.fragment

import android.content.Context
import com.ixveno.light.timeline.util.TransitionFilters

class TransitionListLoader(private val context: Context) {
    suspend fun load() = TransitionFilters.getTransitionList(context)
}

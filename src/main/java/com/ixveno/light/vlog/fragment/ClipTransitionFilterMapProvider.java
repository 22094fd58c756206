/*
 * A zero-argument function that builds the String-to-FilterItem transition map from
 * TransitionFilters, using the fragment's activity. Each invoke repeats the lookup, so callers
 * needing one map should keep the result.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.timeline.util.TransitionFilters;
import com.ixveno.light.vlog.data.FilterItem;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClipTransitionFilterMapProvider extends Lambda<HashMap<String, FilterItem>> implements Function0<HashMap<String, FilterItem>> {
    final ClipFragment fragment;

    ClipTransitionFilterMapProvider(ClipFragment videoClipFragment) {
        super(0);
        this.fragment = videoClipFragment;
    }

    @Override
    public final HashMap<String, FilterItem> invoke() {
        return TransitionFilters.getTransitionFilterMap(this.fragment.activity);
    }
}

/*
 * Zero-argument Kotlin function that builds a new follow-head card adapter each time it is
 * invoked.
 */
package com.ixveno.light.search.activity;

import com.ixveno.light.search.adapter.FollowHeadSpCardAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FollowHeadAdapterFactory extends Lambda<FollowHeadSpCardAdapter> implements Function0<FollowHeadSpCardAdapter> {
    final SearchHomeFragment fragment;

    FollowHeadAdapterFactory(SearchHomeFragment searchHomeFragment) {
        super(0);
        this.fragment = searchHomeFragment;
    }

    @Override
    public final FollowHeadSpCardAdapter invoke() {
        // The fragment's activity is read at call time, not when this factory is constructed.
        return new FollowHeadSpCardAdapter(this.fragment.activity);
    }
}

/*
 * Wraps the home search fragment's searchData as a zero-argument Kotlin function, so it can be
 * passed where a Function0 callback is expected.
 */
package com.ixveno.light.search.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HomeRefreshAction extends Lambda implements Function0 {
    final SearchHomeFragment homeFragment;

    @Override
    public Object invoke() {
        invokeSearchData();
        // A Kotlin function with no result returns Unit.
        return Unit.INSTANCE;
    }

    public final void invokeSearchData() {
        this.homeFragment.searchData();
    }

    HomeRefreshAction(SearchHomeFragment searchHomeFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.homeFragment = searchHomeFragment;
    }
}

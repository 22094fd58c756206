/*
 * Zero-argument Kotlin function that returns the result fragment's createHomeFragment on each
 * invoke, with arity 0 passed to the Lambda base.
 */
package com.ixveno.light.search.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HomeFragmentProvider extends Lambda<SearchHomeFragment> implements Function0<SearchHomeFragment> {
    final SearchResultFragment fragment;

    HomeFragmentProvider(SearchResultFragment searchResultFragment) {
        super(0);
        this.fragment = searchResultFragment;
    }

    @Override
    public final SearchHomeFragment invoke() {
        return this.fragment.createHomeFragment();
    }
}

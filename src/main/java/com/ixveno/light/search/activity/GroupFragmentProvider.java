/*
 * Zero-argument Kotlin function that returns the result fragment's createGroupFragment on each
 * invoke, with arity 0 passed to the Lambda base.
 */
package com.ixveno.light.search.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GroupFragmentProvider extends Lambda<SearchGroupFragment> implements Function0<SearchGroupFragment> {
    final SearchResultFragment fragment;

    GroupFragmentProvider(SearchResultFragment searchResultFragment) {
        super(0);
        this.fragment = searchResultFragment;
    }

    @Override
    public final SearchGroupFragment invoke() {
        return this.fragment.createGroupFragment();
    }
}

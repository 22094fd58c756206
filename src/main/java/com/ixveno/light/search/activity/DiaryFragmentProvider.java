/*
 * Zero-argument Kotlin function that returns the result fragment's createDiaryFragment on each
 * invoke; super(0) records that arity for the Kotlin runtime.
 */
package com.ixveno.light.search.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DiaryFragmentProvider extends Lambda<SearchDiaryFragment> implements Function0<SearchDiaryFragment> {
    final SearchResultFragment fragment;

    DiaryFragmentProvider(SearchResultFragment searchResultFragment) {
        super(0);
        this.fragment = searchResultFragment;
    }

    @Override
    public final SearchDiaryFragment invoke() {
        return this.fragment.createDiaryFragment();
    }
}

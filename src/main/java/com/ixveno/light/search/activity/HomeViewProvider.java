/*
 * Zero-argument Kotlin function that returns the view built by the home fragment's initEmptyView
 * each time it is invoked.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HomeViewProvider extends Lambda<View> implements Function0<View> {
    final SearchHomeFragment fragment;

    HomeViewProvider(SearchHomeFragment searchHomeFragment) {
        super(0);
        this.fragment = searchHomeFragment;
    }

    @Override
    public final View invoke() {
        return this.fragment.initEmptyView();
    }
}

/*
 * Kotlin no-argument callback that makes the fragment's refresh layout start refreshing on its
 * own, returning null instead of Unit.
 */
package com.ixveno.light.fragment.vlogdetails;

import kotlin.Unit;

class AutoRefreshAction implements kotlin.jvm.functions.Function0<Unit> {
    final VlogDetailsFragment fragment;

    AutoRefreshAction(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.detailRefreshLayout.autoRefresh();
        return null;
    }
}

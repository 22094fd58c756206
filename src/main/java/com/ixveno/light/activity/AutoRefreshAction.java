/*
 * Wraps UserHomePageActivity.autoRefresh as a Kotlin no-argument function, so the refresh runs
 * whenever the callback is invoked.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 自动刷新
 */
class AutoRefreshAction implements Function0<Unit> {

    final UserHomePageActivity activity;

    AutoRefreshAction(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.autoRefresh();
        return null;
    }
}

/*
 * Kotlin zero-argument callback that starts UserHomePageActivity.autoRefresh when invoked, for
 * code that accepts a Function0.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class UserHomeAutoRefreshAction implements Function0<Unit> {
    final UserHomePageActivity activity;

    UserHomeAutoRefreshAction(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.autoRefresh();
        return null;
    }
}

/*
 * Kotlin no-argument action that triggers UserHomePageActivity.autoRefresh.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 触发自动刷新
class UserHomePageRefreshAction implements Function0<Unit> {
    final UserHomePageActivity activity;

    UserHomePageRefreshAction(UserHomePageActivity userHomePageActivity) {
        this.activity = userHomePageActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.autoRefresh();
        // The result is null; the refresh call is the only effect.
        return null;
    }
}

/*
 * Forwards a Kotlin no-argument callback to UserHomePageActivity.autoRefresh; invoke returns null
 * rather than a value.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AutoRefreshCallback implements Function0<Unit> {
    final UserHomePageActivity activity;

    AutoRefreshCallback(UserHomePageActivity userHomePageActivity) {
        this.activity = userHomePageActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.autoRefresh();
        return null;
    }
}

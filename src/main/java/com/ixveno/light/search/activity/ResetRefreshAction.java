/*
 * Provides a no-argument callback that resets the diary list's page counter to 1 and then starts
 * the refresh layout's automatic refresh.
 */
package com.ixveno.light.search.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ResetRefreshAction implements Function0<Unit> {
    final CategoryDiaryListActivity activity;

    ResetRefreshAction(CategoryDiaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // The page counter is reset before the refresh is started, not after it.
        activity.page = 1;
        activity.refreshLayout.autoRefresh();
        return null;
    }
}

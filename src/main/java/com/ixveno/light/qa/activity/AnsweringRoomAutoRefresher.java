/*
 * Starts the answering-room list's pull-to-refresh from code, as a Kotlin zero-argument function
 * that returns Unit once the refresh has been started.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

final class AnsweringRoomAutoRefresher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final AnsweringRoomListActivity activity;

    @Override
    public Object invoke() {
        doAutoRefresh();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Finds refresh_layout through the activity's view cache and casts it, so that view must be an
     * AutoSwipeRefreshLayout or the cast fails.
     */
    public final void doAutoRefresh() {
        ((AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.refresh_layout)).autoRefresh();
    }

    AnsweringRoomAutoRefresher(AnsweringRoomListActivity answeringRoomListActivity) {
        super(0);
        this.activity = answeringRoomListActivity;
    }
}

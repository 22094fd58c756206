/*
 * Kotlin no-argument function that refreshes the feed list: invoke calls refreshList and returns
 * Unit, and refreshList shows a toast when offline or else triggers autoRefresh on the activity's
 * swipe refresh layout.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeedRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    final TeamFeedListActivity activity;

    FeedRefreshAction(TeamFeedListActivity activity) {
        // The Lambda arity 0 matches the Function0 interface.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        this.refreshList();
        return Unit.INSTANCE;
    }

    public final void refreshList() {
        if (!SystemUtils.isNetworkAvailable()) {
            this.activity.showToast(R.string.network_is_not_available, false);
            return;
        }

        ((AutoSwipeRefreshLayout) this.activity.findViewById(ViewIds.refresh_layout)).autoRefresh();
    }
}

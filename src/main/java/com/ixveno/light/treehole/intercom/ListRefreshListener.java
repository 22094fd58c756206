package com.ixveno.light.treehole.intercom;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh listener that reloads the data by calling the activity's requestData on each
 * pull.
 */
final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IntercomListActivity activity;

    @Override
    public final void onRefresh() {
        this.activity.requestData();
    }

    ListRefreshListener(IntercomListActivity activity) {
        this.activity = activity;
    }
}

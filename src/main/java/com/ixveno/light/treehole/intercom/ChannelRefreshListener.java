/*
 * Swipe-to-refresh listener: each pull asks the channel activity's view model to load the channel
 * list again, with no checks of its own.
 */
package com.ixveno.light.treehole.intercom;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class ChannelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IntercomChannelActivity activity;

    ChannelRefreshListener(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.getViewModel().loadFmList();
    }
}

/*
 * Handles pull-to-refresh on the team feed list by reloading the feed from its first page.
 */
package com.ixveno.light.group.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

final class TeamFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TeamFeedListActivity activity;

    TeamFeedRefreshListener(TeamFeedListActivity teamFeedListActivity) {
        this.activity = teamFeedListActivity;
    }

    @Override
    public final void onRefresh() {
        // Offline, load-more is marked failed and the spinner is stopped directly, since no
        // request will end it; then a toast is shown.
        if (!SystemUtils.isNetworkAvailable()) {
            this.activity.getMAdapter().loadMoreFail();
            AutoSwipeRefreshLayout autoSwipeRefreshLayout = (AutoSwipeRefreshLayout) this.activity.findViewById(ViewIds.refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout, "refresh_layout");
            autoSwipeRefreshLayout.setRefreshing(false);
            this.activity.showToast((int) R.string.network_is_not_available, false);
            return;
        }
        // Playing videos are released before the list is reloaded, and tailID is reset to 0 so
        // getFeedList starts from the beginning.
        Jzvd.releaseAllVideos();
        this.activity.tailID = 0;
        TeamFeedListActivity teamFeedListActivity = this.activity;
        teamFeedListActivity.getFeedList(teamFeedListActivity.tailID);
    }
}

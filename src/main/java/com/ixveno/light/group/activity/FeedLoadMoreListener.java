package com.ixveno.light.group.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * Loads the next feed page starting from the activity's tailID.
 */
final class FeedLoadMoreListener implements OnLoadMoreListener {
    final TeamFeedListActivity activity;

    FeedLoadMoreListener(TeamFeedListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // When offline, load-more is marked failed, so paging can start again, and a toast is shown.
        if (!SystemUtils.isNetworkAvailable()) {
            this.activity.getMAdapter().loadMoreFail();
            this.activity.showToast(R.string.network_is_not_available, false);
            return;
        }
        this.activity.getFeedList(this.activity.tailID);
    }
}

/*
 * Load-more hook of the manage list's adapter, which asks the activity for the next batch through
 * requestData.
 */
package com.ixveno.light.live.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class LoadMoreListener implements OnLoadMoreListener {
    final LiveManageActivity activity;

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }

    LoadMoreListener(LiveManageActivity liveManageActivity) {
        this.activity = liveManageActivity;
    }
}

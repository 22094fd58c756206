/*
 * Connects the list's load-more trigger to the disk screen, fetching more data with requestData on
 * every trigger.
 */
package com.ixveno.light.album.activity.todo;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class NetworkDiskLoadMoreListener implements OnLoadMoreListener {
    final NetworkDiskActivity activity;

    @Override
    public final void onLoadMore() {
        activity.requestData();
    }

    NetworkDiskLoadMoreListener( NetworkDiskActivity activity ) {
        this.activity = activity;
    }
}

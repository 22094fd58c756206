/*
 * Forwards the adapter's load-more event to MyAlbumAndLiveActivity.loadMore on the activity given
 * at construction.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class MyAlbumLoadMoreListener implements OnLoadMoreListener {
    final MyAlbumAndLiveActivity activity;
    @Override
    public final void onLoadMore() {
        activity.loadMore();
    }

    MyAlbumLoadMoreListener(MyAlbumAndLiveActivity activity) {
        this.activity = activity;
    }
}

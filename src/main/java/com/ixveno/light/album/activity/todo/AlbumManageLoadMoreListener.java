/*
 * Load-more listener that calls AlbumManageActivity.requestData each time the list adapter signals
 * load-more.
 */
package com.ixveno.light.album.activity.todo;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class AlbumManageLoadMoreListener implements OnLoadMoreListener {
    final AlbumManageActivity activity;

    @Override
    public final void onLoadMore() {
        activity.requestData();
    }

    AlbumManageLoadMoreListener(AlbumManageActivity receiver) {
        this.activity = receiver;
    }
}

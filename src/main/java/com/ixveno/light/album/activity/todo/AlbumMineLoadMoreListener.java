/*
 * A load-more listener for the album list that calls the activity's requestData each time the
 * adapter asks for more rows.
 */
package com.ixveno.light.album.activity.todo;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class AlbumMineLoadMoreListener implements OnLoadMoreListener {
    final AlbumMineActivity activity;

    AlbumMineLoadMoreListener(AlbumMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }
}

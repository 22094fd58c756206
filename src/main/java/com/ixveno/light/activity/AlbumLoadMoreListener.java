/*
 * Forwards the list adapter's load-more event to the owning activity, whose loadMoreRecords
 * fetches the next page of album records.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class AlbumLoadMoreListener implements OnLoadMoreListener {
    final MyAlbumAndLiveActivity activity;

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        this.activity.loadMoreRecords();
    }

    AlbumLoadMoreListener(MyAlbumAndLiveActivity myAlbumAndLiveActivity) {
        this.activity = myAlbumAndLiveActivity;
    }
}

/*
 * Forwards the adapter's load-more callback to the diary search fragment, which fetches the next
 * page through its own loadMore method.
 */
package com.ixveno.light.search.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class DiaryLoadMoreListener implements OnLoadMoreListener {
    final SearchDiaryFragment fragment;

    @Override
    public final void onLoadMore() {
        fragment.loadMore();
    }

    DiaryLoadMoreListener(SearchDiaryFragment searchDiaryFragment) {
        this.fragment = searchDiaryFragment;
    }
}

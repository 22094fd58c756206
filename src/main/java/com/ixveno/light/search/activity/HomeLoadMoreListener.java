/*
 * Forwards the adapter's load-more callback to the home search fragment, which handles it by
 * calling searchData.
 */
package com.ixveno.light.search.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class HomeLoadMoreListener implements OnLoadMoreListener {
    final SearchHomeFragment fragment;

    @Override
    public final void onLoadMore() {
        this.fragment.searchData();
    }

    HomeLoadMoreListener(SearchHomeFragment searchHomeFragment) {
        this.fragment = searchHomeFragment;
    }
}

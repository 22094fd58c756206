/*
 * Fetches the next member page for the status popup using the popup's current pageIndex. Each
 * successful response replaces that index with its tail ID.
 */
package com.ixveno.light.group.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final TeamMemberStatusPopup fragment;

    LoadMoreListener(TeamMemberStatusPopup fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.initData(fragment.pageIndex);
    }
}

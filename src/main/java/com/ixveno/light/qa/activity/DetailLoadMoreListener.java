/*
 * When the adapter asks for more rows, it has the held QaDetailActivity request the question list
 * again through requestQaList.
 */
package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class DetailLoadMoreListener implements OnLoadMoreListener {
    final QaDetailActivity activity;

    @Override
    public final void onLoadMore() {
        activity.requestQaList();
    }

    DetailLoadMoreListener(QaDetailActivity activity) {
        this.activity = activity;
    }
}

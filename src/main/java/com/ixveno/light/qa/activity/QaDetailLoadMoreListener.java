/*
 * Requests the next page of the detail list when the adapter asks for more. It calls requestData()
 * without touching mPage, unlike the reset action.
 */
package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class QaDetailLoadMoreListener implements OnLoadMoreListener {
    final QaDetailListActivity activity;

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }

    QaDetailLoadMoreListener(QaDetailListActivity qaDetailListActivity) {
        this.activity = qaDetailListActivity;
    }
}

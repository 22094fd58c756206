/*
 * When the list reaches its load-more point, asks CustomRecordActivity to fetch more records
 * through requestData, which sends the activity's tailId with the request.
 */
package com.ixveno.light.wallet.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class CustomRecordLoadMoreListener implements OnLoadMoreListener {
    final CustomRecordActivity activity;

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }

    CustomRecordLoadMoreListener(CustomRecordActivity activity) {
        this.activity = activity;
    }
}

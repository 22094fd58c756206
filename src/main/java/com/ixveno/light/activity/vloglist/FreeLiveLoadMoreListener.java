/*
 * Load-more callback that asks the activity for the next batch through requestData and leaves the
 * activity's stored tail id as it is.
 */
package com.ixveno.light.activity.vloglist;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class FreeLiveLoadMoreListener implements OnLoadMoreListener {
    final FreeLiveRecordActivity activity;

    @Override
    public final void onLoadMore() {
        activity.requestData();
    }

    FreeLiveLoadMoreListener(FreeLiveRecordActivity activity) {
        this.activity = activity;
    }
}

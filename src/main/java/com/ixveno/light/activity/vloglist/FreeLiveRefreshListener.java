/*
 * Pull-to-refresh callback that resets the activity's tail id and then requests the data again.
 */
package com.ixveno.light.activity.vloglist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class FreeLiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FreeLiveRecordActivity activity;

    @Override
    public final void onRefresh() {
        // This must run before the request, because FreeLiveResultHandler replaces the list
        // instead of appending only when the tail id is 0.
        activity.setTailId(0);
        activity.requestData();
    }

    FreeLiveRefreshListener(FreeLiveRecordActivity activity) {
        this.activity = activity;
    }
}

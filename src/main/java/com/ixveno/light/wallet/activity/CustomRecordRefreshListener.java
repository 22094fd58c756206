/*
 * Reloads the record list on swipe-to-refresh.
 */
package com.ixveno.light.wallet.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class CustomRecordRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {

    final CustomRecordActivity activity;

    @Override
    public final void onRefresh() {
        // This must run before requestData so the request uses tail id 0.
        activity.setTailId(0);
        activity.requestData();
    }

    CustomRecordRefreshListener(CustomRecordActivity customRecordActivity) {
        activity = customRecordActivity;
    }
}

/*
 * Connects the adapter's load-more event to the activity's data request, which fetches the page
 * held in the activity's page counter.
 */
package com.ixveno.light.live.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class ScheduleLoadMoreListener implements OnLoadMoreListener {
    @Override
    public final void onLoadMore() {
        activity.requestData();
    }

    ScheduleLoadMoreListener(final LiveScheduleActivity activity) {
        this.activity = activity;
    }

    final LiveScheduleActivity activity;
}

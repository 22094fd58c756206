/*
 * Passes each load-more signal from the course list to PayLiveDetailActivity.loadPayLiveCourses.
 */
package com.ixveno.light.live.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class PayLiveDetailLoadMoreListener implements OnLoadMoreListener {
    final PayLiveDetailActivity activity;

    @Override
    public final void onLoadMore() {
        activity.loadPayLiveCourses();
    }

    PayLiveDetailLoadMoreListener(PayLiveDetailActivity activity) {
        this.activity = activity;
    }
}

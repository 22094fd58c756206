/*
 * Pull-to-refresh handler for the sponsor history list. It zeroes the activity's tail id before
 * calling requestData, so the request starts from the reset position rather than from where paging
 * stopped.
 */
package com.ixveno.light.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 *
 * 刷新监听
 *
 */
final class SponsorHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StudyRoomSponsorHistoryActivity activity;

    @Override
    public final void onRefresh() {
        activity.setTailId(0);
        activity.requestData();
    }

    SponsorHistoryRefreshListener(StudyRoomSponsorHistoryActivity activity) {
        this.activity = activity;
    }
}

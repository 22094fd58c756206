/*
 * Pull-to-refresh handler: it resets the page counter to 1 before requesting, so the reload starts
 * from the first page and the response replaces the list instead of appending.
 */
package com.ixveno.light.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class AnswerRoomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AnswerRoomHistoryActivity activity;

    @Override
    public final void onRefresh() {
        this.activity.setPage(1);
        this.activity.requestData();
    }

    AnswerRoomRefreshListener(AnswerRoomHistoryActivity activity) {
        this.activity = activity;
    }
}

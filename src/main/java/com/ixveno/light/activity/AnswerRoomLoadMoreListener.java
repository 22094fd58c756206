/*
 * Load-more hook for the answer-room list: leaves the page counter unchanged, so the request uses
 * whatever page the activity currently holds.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class AnswerRoomLoadMoreListener implements OnLoadMoreListener {
    final AnswerRoomHistoryActivity activity;

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }

    AnswerRoomLoadMoreListener(AnswerRoomHistoryActivity activity) {
        this.activity = activity;
    }
}

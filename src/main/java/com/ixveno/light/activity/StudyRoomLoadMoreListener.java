/*
 * Load-more callback for the sponsor history list that calls requestData on
 * StudyRoomSponsorHistoryActivity. It leaves the tail id as the data handler last stored it.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class StudyRoomLoadMoreListener implements OnLoadMoreListener {
    final StudyRoomSponsorHistoryActivity activity;

    StudyRoomLoadMoreListener(StudyRoomSponsorHistoryActivity studyRoomSponsorHistoryActivity) {
        this.activity = studyRoomSponsorHistoryActivity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.requestData();
    }
}

/*
 * On a swipe refresh, asks the activity's model to reload the study room detail, using the room id
 * held by the activity.
 */
package com.ixveno.light.studyroom.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class StudyRoomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StudyRoomDetailActivity activity;

    @Override
    public final void onRefresh() {
        this.activity.getModel().getStudyRoomDetail(this.activity.roomId);
    }

    StudyRoomRefreshListener(StudyRoomDetailActivity activity) {
        this.activity = activity;
    }
}

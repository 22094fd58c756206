/*
 * Runnable bound to a StudyRoomDetailActivity that, each time it runs, looks up the detail
 * screen's AutoSwipeRefreshLayout by id and starts its refresh programmatically.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

final class AutoRefreshTask implements Runnable {
    final StudyRoomDetailActivity activity;

    @Override
    public final void run() {
        AutoSwipeRefreshLayout refreshLayout = (AutoSwipeRefreshLayout) activity.findViewById(ViewIds.srf_study_room_detail);
        refreshLayout.autoRefresh();
    }

    AutoRefreshTask(StudyRoomDetailActivity activity) {
        this.activity = activity;
    }
}

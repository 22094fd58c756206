/*
 * Restarts the answering-room list from the beginning on a swipe refresh.
 */
package com.ixveno.light.qa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class AnsweringRoomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AnsweringRoomListActivity activity;

    @Override
    public final void onRefresh() {
        // The reset has to come first, because the request reads the tail id back and its callback
        // treats 0 as a refresh.
        this.activity.setTailId(0);
        this.activity.presenter.getAnseringRoomList(this.activity.getTailId());
    }

    AnsweringRoomRefreshListener(AnsweringRoomListActivity answeringRoomListActivity) {
        this.activity = answeringRoomListActivity;
    }
}

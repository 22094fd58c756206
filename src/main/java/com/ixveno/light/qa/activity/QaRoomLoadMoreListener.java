/*
 * Passes the list's load-more request to the activity's loadRoomList.
 */
package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class QaRoomLoadMoreListener implements OnLoadMoreListener {
    final QaRoomListActivity activity;

    @Override
    public final void onLoadMore() {
        this.activity.loadRoomList();
    }

    QaRoomLoadMoreListener(QaRoomListActivity qaRoomListActivity) {
        this.activity = qaRoomListActivity;
    }
}

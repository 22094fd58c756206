package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class QaRoomLoadMoreListener implements OnLoadMoreListener {
    final QaRoomListActivity activity;

    @Override
    public final void onLoadMore() {
        // Mask 1 makes loadRoomList use its declared default for the first parameter.
        QaRoomListActivity.loadRoomList$default(this.activity, false, 1, null);
    }

    QaRoomLoadMoreListener(QaRoomListActivity qaRoomListActivity) {
        this.activity = qaRoomListActivity;
    }
}

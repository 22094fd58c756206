package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Loads the next batch of answering rooms when the list asks for more, using the activity's
 * current tail id. Nothing is requested once the activity reports the end.
 */
final class AnsweringRoomLoadMoreListener implements OnLoadMoreListener {
    final AnsweringRoomListActivity activity;

    @Override
    public final void onLoadMore() {
        if (!this.activity.isEnd()) {
            this.activity.presenter.getAnseringRoomList(this.activity.getTailId());
        }
    }

    AnsweringRoomLoadMoreListener(AnsweringRoomListActivity answeringRoomListActivity) {
        this.activity = answeringRoomListActivity;
    }
}

/*
 * Routes the list adapter's load-more event to the LiveDialog loader that matches the dialog's
 * current type: pay live or study room.
 */
package com.ixveno.light.widget.dialog;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class LiveDialogLoadMoreListener implements OnLoadMoreListener {
    final LiveDialog dialog;

    LiveDialogLoadMoreListener(LiveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLoadMore() {
        int type = this.dialog.getMType();
        if (type == LiveDialog.Companion.getPAY_LIVE()) {
            this.dialog.loadMorePayLive();
        } else if (type == LiveDialog.Companion.getSTUDY_ROOM()) {
            // Any other type loads nothing, so the adapter gets no new data from this event.
            this.dialog.loadMoreStudyRoom();
        }

    }
}

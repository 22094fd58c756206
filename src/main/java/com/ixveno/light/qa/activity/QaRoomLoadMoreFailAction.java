/*
 * Handles a failed load-more on the room list: it hides the loading indicator first and then marks
 * the room adapter's load-more as failed.
 */
package com.ixveno.light.qa.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QaRoomLoadMoreFailAction extends Lambda implements Function0 {
    final QaRoomListActivity activity;

    QaRoomLoadMoreFailAction(QaRoomListActivity qaRoomListActivity) {
        super(0);
        this.activity = qaRoomListActivity;
    }

    @Override
    public Object invoke() {
        failLoadMore();
        return Unit.INSTANCE;
    }

    public final void failLoadMore() {
        this.activity.dismissLoading();
        this.activity.getRoomAdapter().loadMoreFail();
    }
}

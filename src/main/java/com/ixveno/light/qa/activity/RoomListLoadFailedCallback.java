/*
 * Failure callback for QaRoomListActivity's list requests: puts the Q&A adapter into its load-more
 * failure state and hides the loading indicator, returning Unit for Function0.
 */
package com.ixveno.light.qa.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RoomListLoadFailedCallback extends Lambda implements Function0 {
    final QaRoomListActivity activity;

    public final void loadFailed() {
        this.activity.getQaAdapter().loadMoreFail();
        this.activity.dismissLoading();
    }

    @Override
    public Object invoke() {
        this.loadFailed();
        return Unit.INSTANCE;
    }

    RoomListLoadFailedCallback(QaRoomListActivity activity) {
        super(0);
        this.activity = activity;
    }
}

/*
 * Kotlin zero-argument retry action for the room list that returns Unit after asking the activity
 * to reload.
 */
package com.ixveno.light.qa.activity;

final class QaRoomListRetryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final QaRoomListActivity activity;

    @Override
    public Object invoke() {
        retryLoad();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Retrying makes the same call as load-more.
     */
    public final void retryLoad() {
        this.activity.loadRoomList();
    }

    QaRoomListRetryHandler(QaRoomListActivity qaRoomListActivity) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.activity = qaRoomListActivity;
    }
}

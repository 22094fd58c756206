package com.ixveno.light.qa.activity;

final class QaRoomListRetryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final QaRoomListActivity activity;

    @Override
    public Object invoke() {
        retryLoad();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Retrying makes the same call as load-more, again leaving the first parameter at its default.
     */
    public final void retryLoad() {
        QaRoomListActivity.loadRoomList$default(this.activity, false, 1, null);
    }

    QaRoomListRetryHandler(QaRoomListActivity qaRoomListActivity) {
        super(0);
        this.activity = qaRoomListActivity;
    }
}

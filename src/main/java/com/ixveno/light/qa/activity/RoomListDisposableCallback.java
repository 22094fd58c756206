/*
 * Keeps the RxJava Disposable of a QaRoomListActivity request in mCurrentRequest, so the activity
 * holds a handle to that request.
 */
package com.ixveno.light.qa.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RoomListDisposableCallback extends Lambda implements Function1 {
    final QaRoomListActivity activity;

    public final void invoke(io.reactivex.disposables.Disposable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Only the newest Disposable is kept; an earlier one is overwritten here without being
        // disposed.
        this.activity.mCurrentRequest = it;
    }

    @Override
    public Object invoke(Object request) {
        this.invoke((io.reactivex.disposables.Disposable)request);
        return Unit.INSTANCE;
    }

    RoomListDisposableCallback(QaRoomListActivity activity) {
        super(1);
        this.activity = activity;
    }
}

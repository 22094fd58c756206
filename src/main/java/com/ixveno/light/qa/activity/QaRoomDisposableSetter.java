/*
 * Stores the Disposable it receives in the activity's mDisposable, giving the activity a handle to
 * the subscription. A null argument throws before the assignment, so the field keeps its old
 * value.
 */
package com.ixveno.light.qa.activity;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QaRoomDisposableSetter extends Lambda implements Function1 {
    final QaRoomListActivity activity;

    QaRoomDisposableSetter(QaRoomListActivity qaRoomListActivity) {
        super(1);
        this.activity = qaRoomListActivity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Disposable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "it");
        this.activity.mDisposable = disposable;
    }
}

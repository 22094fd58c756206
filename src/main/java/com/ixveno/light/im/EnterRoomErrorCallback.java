/*
 * Failure path of room entry. It only hides the loading view that EnterRoomAction showed, and the
 * user sees no message.
 */
package com.ixveno.light.im;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EnterRoomErrorCallback extends Lambda
        implements Function1 {

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails the cast with ClassCastException.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        // A null error throws here, before the loading view is dismissed.
        Intrinsics.checkParameterIsNotNull(it, "it");
        action.launcher.getActivity().dismissLoading();
    }

    EnterRoomErrorCallback(EnterRoomAction action) {
        super(1);
        this.action = action;
    }

    final EnterRoomAction action;
}

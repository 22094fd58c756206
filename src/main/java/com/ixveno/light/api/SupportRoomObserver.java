/*
 * Observer for a SupportRoomResultBO request whose success path passes the result to a single
 * Kotlin callback. Errors are left to BaseObserver.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.SupportRoomResultBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SupportRoomObserver extends BaseObserver<SupportRoomResultBO>
{
    final Function1 callback;

    SupportRoomObserver(Function1 callback)
    {
        this.callback = callback;
    }

    @Override
    public void onSuccess(SupportRoomResultBO t) {
        // A null result fails this check and the callback is skipped.
        Intrinsics.checkParameterIsNotNull(t, "t");
        callback.invoke(t);
    }
}

/*
 * Forwards a successful RoomProductBO response to one Kotlin callback. onError is not overridden,
 * so failures keep the base observer's handling.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.RoomProductBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RoomProductObserver extends BaseObserver<RoomProductBO> {
    final Function1 callback;

    RoomProductObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(RoomProductBO roomProductBO) {
        // Throws for a null response, so the callback gets a non-null object.
        Intrinsics.checkParameterIsNotNull(roomProductBO, "t");
        this.callback.invoke(roomProductBO);
    }
}

/*
 * Forwards a successful SupportedRoomInfoBO response to one Kotlin callback. onError is not
 * overridden, so failures keep the base observer's handling.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.SupportedRoomInfoBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SupportedRoomInfoObserver extends BaseObserver<SupportedRoomInfoBO> {
    final Function1 callback;

    SupportedRoomInfoObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(SupportedRoomInfoBO supportedRoomInfoBO) {
        // Throws for a null response, so the callback gets a non-null object.
        Intrinsics.checkParameterIsNotNull(supportedRoomInfoBO, "t");
        this.callback.invoke(supportedRoomInfoBO);
    }
}

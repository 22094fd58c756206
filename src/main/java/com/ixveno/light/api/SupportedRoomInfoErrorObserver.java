/*
 * Adapts a response observer to two Kotlin callbacks. A failure reaching onError(Throwable) goes
 * to the error callback, and a delivered SupportedRoomInfoBO goes to the success callback.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.SupportedRoomInfoBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SupportedRoomInfoErrorObserver extends BaseObserver<SupportedRoomInfoBO> {
    final Function1 errorCallback;
    final Function1 successCallback;

    SupportedRoomInfoErrorObserver(Function1 successCallback, Function1 errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.errorCallback.invoke(th);
    }

    @Override
    public void onSuccess(SupportedRoomInfoBO supportedRoomInfoBO) {
        // Throws for a null response, so the success callback always gets a non-null object.
        Intrinsics.checkParameterIsNotNull(supportedRoomInfoBO, "t");
        this.successCallback.invoke(supportedRoomInfoBO);
    }
}

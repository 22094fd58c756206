/*
 * Forwards the outcome of a MyLiveBean request to caller-supplied functions: the reply goes to
 * onSuccessCallback and any Throwable to onErrorCallback.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyLiveCallback extends BaseObserver<MyLiveBean> {

    MyLiveCallback(Function1 onSuccessCallback, Function1 onErrorCallback) {
        this.onSuccessCallback = onSuccessCallback;

        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(Throwable e) {
        // Null errors are rejected before the callback runs.
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.onErrorCallback.invoke(e);

    }

    @Override
    public void onSuccess(MyLiveBean t) {
        if (t != null) {
            this.onSuccessCallback.invoke(t);
        } else {
            // A null MyLiveBean never reaches the success function; it raises a
            // NullPointerException here.
            Intrinsics.throwNpe();
        }

    }

    final Function1 onSuccessCallback;
    final Function1 onErrorCallback;
}

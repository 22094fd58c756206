/*
 * Adapts a response observer to two Kotlin callbacks. A failure reaching onError(Throwable) goes
 * to the error callback, and a delivered fans result goes to the success callback.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.MyFansBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyFansObserver extends BaseObserver<MyFansBean> {
    final Function1 errorCallback;
    final Function1 successCallback;

    MyFansObserver(Function1 successCallback, Function1 errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.errorCallback.invoke(th);
    }

    @Override
    public void onSuccess(MyFansBean myFansBean) {
        // A null result never reaches the callback because throwNpe throws. The throw null after
        // it is never reached and only ends the branch.
        Function1 oneArgFunction = this.successCallback;
        if (myFansBean != null) {
            oneArgFunction.invoke(myFansBean);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}

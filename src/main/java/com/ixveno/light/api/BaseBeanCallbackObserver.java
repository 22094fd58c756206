/*
 * Adapts two Kotlin function callbacks to a BaseObserver of BaseBean, so a request's result goes
 * to successCallback and its failure to errorCallback.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BaseBeanCallbackObserver extends BaseObserver<BaseBean> {

    final Function1<? super BaseBean, Unit> successCallback;
    final Function1<? super Throwable, Unit> errorCallback;

    BaseBeanCallbackObserver(Function1<? super BaseBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(Throwable e) {
        // Throws when e is null, so errorCallback is never handed null.
        Intrinsics.checkParameterIsNotNull(e, "e");

        errorCallback.invoke(e);
    }

    @Override
    public void onSuccess(BaseBean entity) {
        // A null entity throws here instead of reaching successCallback, which therefore always
        // receives a non-null bean.
        if (entity == null) {
            Intrinsics.throwNpe();
        }
        successCallback.invoke(entity);
    }

}

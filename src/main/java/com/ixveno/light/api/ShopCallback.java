/*
 * Turns ShopBean request events into calls on two stored functions: success passes the bean, and
 * error passes the Throwable.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.ShopBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShopCallback extends BaseObserver<ShopBean> {

    ShopCallback(Function1 onSuccessCallback, Function1 onErrorCallback) {
        this.onSuccessCallback = onSuccessCallback;
        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.onErrorCallback.invoke(e);


    }

    @Override
    public void onSuccess(ShopBean t) {
        if (t != null) {
            this.onSuccessCallback.invoke(t);
        } else {
            // Null replies throw rather than being passed on, so the success function can assume
            // it gets a bean.
            Intrinsics.throwNpe();
        }
    }

    final Function1 onSuccessCallback;
    final Function1 onErrorCallback;

}

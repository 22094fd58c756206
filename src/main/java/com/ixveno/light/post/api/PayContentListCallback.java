/*
 * Wraps a Kotlin function as a BaseObserver of PayContentListBean. Each successful result is
 * null-checked and passed to the function, and all other observer callbacks are inherited from
 * BaseObserver.
 */
package com.ixveno.light.post.api;

import com.ixveno.light.post.bean.PayContentListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PayContentListCallback extends BaseObserver<PayContentListBean> {
    final Function1 onResult;

    PayContentListCallback(Function1 onResult) {
        super();
        this.onResult = onResult;
    }

    @Override
    public void onSuccess(PayContentListBean t) {
        // A null result throws here, before onResult is invoked.
        Intrinsics.checkParameterIsNotNull(t, "t");
        this.onResult.invoke(t);
    }
}

/*
 * Forwards a successful BaseBean response to one Kotlin callback. Only onSuccess is overridden, so
 * failures keep the base observer's handling.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BaseBeanObserver extends BaseObserver<BaseBean> {
    final Function1 callback;

    BaseBeanObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // Throws for a null response, so the callback always gets a non-null bean.
        Intrinsics.checkParameterIsNotNull(baseBean, "t");
        this.callback.invoke(baseBean);
    }
}

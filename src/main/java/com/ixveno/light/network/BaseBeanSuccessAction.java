/*
 * Turns a BaseBean request into a plain completion signal: onSuccess rejects a null bean through
 * the Kotlin parameter check, then runs the stored no-argument callback without reading the bean's
 * contents.
 */
package com.ixveno.light.network;

import com.ixveno.lightlibrary.bean.BaseBean;

import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BaseBeanSuccessAction extends BaseObserver<BaseBean> {
    final Function0 callback;

    BaseBeanSuccessAction(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        Intrinsics.checkParameterIsNotNull(baseBean, "t");
        this.callback.invoke();
    }
}

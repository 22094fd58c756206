/*
 * Observes a CommonAnswerBean response and hands only its list to the stored one-argument
 * callback; the rest of the bean is dropped.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.CommonAnswerBean;

import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommonAnswerListCallback extends BaseObserver<CommonAnswerBean> {
    final Function1 callback;

    CommonAnswerListCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(CommonAnswerBean commonAnswerBean) {
        Intrinsics.checkParameterIsNotNull(commonAnswerBean, "t");
        // Nothing checks getList's result before it is passed on.
        this.callback.invoke(commonAnswerBean.getList());
    }
}

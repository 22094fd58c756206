/*
 * Splits a QaDetailBean request's outcome into two callbacks: the whole bean goes to
 * successCallback, and a failure reported through onError(int, String) runs errorCallback with no
 * arguments.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.QaDetailBean;

import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QaDetailCallback extends BaseObserver<QaDetailBean> {
    final Function0 errorCallback;
    final Function1 successCallback;

    QaDetailCallback(Function1 successCallback, Function0 errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSuccess(QaDetailBean qaDetailBean) {
        Intrinsics.checkParameterIsNotNull(qaDetailBean, "t");
        this.successCallback.invoke(qaDetailBean);
    }

    @Override
    public void onError(int i, String str) {
        // The base class's error handling runs first; the code and message are not passed on, so
        // errorCallback learns only that the request failed.
        super.onError(i, str);
        this.errorCallback.invoke();
    }
}

/*
 * Splits a QaRoomBean request into a success path that passes the whole bean to successCallback
 * and an error path that runs errorCallback with no arguments.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.QaRoomBean;

import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QaRoomCallback extends BaseObserver<QaRoomBean> {
    final Function0 errorCallback;
    final Function1 successCallback;

    QaRoomCallback(Function1 successCallback, Function0 errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSuccess(QaRoomBean qaRoomBean) {
        Intrinsics.checkParameterIsNotNull(qaRoomBean, "t");
        this.successCallback.invoke(qaRoomBean);
    }

    @Override
    public void onError(int i, String str) {
        // Runs the base class's handling of the code and message before signalling errorCallback;
        // the caller gets no error detail from this observer.
        super.onError(i, str);
        this.errorCallback.invoke();
    }
}

/*
 * Maps a QaInfoBean request's lifecycle onto three callbacks: subscribeCallback gets the
 * Disposable when the subscription starts, successCallback gets the bean, and errorCallback is run
 * after a failure.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.QaInfoBean;

import io.reactivex.disposables.Disposable;
import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QaInfoSubscriber extends BaseObserver<QaInfoBean> {
    final Function0 errorCallback;
    final Function1 subscribeCallback;
    final Function1 successCallback;

    QaInfoSubscriber(Function1 subscribeCallback, Function1 successCallback, Function0 errorCallback) {
        this.subscribeCallback = subscribeCallback;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "d");
        this.subscribeCallback.invoke(disposable);
    }

    @Override
    public void onSuccess(QaInfoBean qaInfoBean) {
        Intrinsics.checkParameterIsNotNull(qaInfoBean, "t");
        this.successCallback.invoke(qaInfoBean);
    }

    @Override
    public void onError(int i, String str) {
        // The superclass handles the error code and message first; errorCallback takes no
        // arguments.
        super.onError(i, str);
        this.errorCallback.invoke();
    }
}

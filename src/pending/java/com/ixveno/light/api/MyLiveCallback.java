package com.ixveno.light.api;

import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import d.f.a.l_2;
import d.f.b.v;

/**
 * Forwards results to two function callbacks. A null body goes to v.throwNpe and never reaches
 * onSuccessCallback.
 */
public final class MyLiveCallback extends BaseObserver<MyLiveBean> {

    MyLiveCallback(l_2 onSuccessCallback, l_2 onErrorCallback) {
        this.onSuccessCallback = onSuccessCallback;

        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(Throwable e) {
        v.checkParameterIsNotNull(e, "e");
        // The Throwable goes through unchanged, after the v.checkParameterIsNotNull check.
        this.onErrorCallback.invoke(e);

    }

    @Override
    public void onSuccess(MyLiveBean t) {
        if (t != null) {
            this.onSuccessCallback.invoke(t);
        } else {
            v.throwNpe();
        }

    }

    final l_2 onSuccessCallback;
    final l_2 onErrorCallback;
}

package com.ixveno.light.api;

import com.ixveno.light.bean.ShopBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import d.f.a.l_2;
import d.f.b.v;

/**
 * Bridges a ShopBean request to the two callbacks. Non-null bodies reach onSuccessCallback, and
 * null ones go to v.throwNpe.
 */
public final class ShopCallback extends BaseObserver<ShopBean> {

    ShopCallback(l_2 onSuccessCallback, l_2 onErrorCallback) {
        this.onSuccessCallback = onSuccessCallback;
        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(Throwable e) {
        v.checkParameterIsNotNull(e, "e");
        // Errors skip the success path entirely and reach onErrorCallback as they are.
        this.onErrorCallback.invoke(e);


    }

    @Override
    public void onSuccess(ShopBean t) {
        if (t != null) {
            this.onSuccessCallback.invoke(t);
        } else {
            v.throwNpe();
        }
    }

    final l_2 onSuccessCallback;
    final l_2 onErrorCallback;

}

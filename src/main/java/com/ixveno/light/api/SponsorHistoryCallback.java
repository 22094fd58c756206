/*
 * Relays a SponsorHistoryBean request to two Kotlin functions kept as final fields; the reply
 * feeds onSuccessCallback and a failure feeds onErrorCallback.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.SponsorHistoryBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SponsorHistoryCallback extends BaseObserver<SponsorHistoryBean> {

    /**
     * Neither function is checked for null here, so a null one throws only when its event fires.
     */
    SponsorHistoryCallback(Function1 onSuccessCallback, Function1 onErrorCallback) {
        this.onSuccessCallback = onSuccessCallback;

        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.onErrorCallback.invoke(e);

    }

    @Override
    public void onSuccess(SponsorHistoryBean t) {
        if (t != null) {
            this.onSuccessCallback.invoke(t);
        } else {
            // A null reply is not forwarded; it throws instead.
            Intrinsics.throwNpe();
        }

    }

    final Function1 onSuccessCallback;
    final Function1 onErrorCallback;
}

/*
 * Passes a WhetherCreateBean response, whole, to the stored one-argument callback.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.WhetherCreateBean;

import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WhetherCreateCallback extends BaseObserver<WhetherCreateBean> {
    final Function1 callback;

    WhetherCreateCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(WhetherCreateBean whetherCreateBean) {
        // The Kotlin check throws on a null bean, so the callback only receives non-null beans.
        Intrinsics.checkParameterIsNotNull(whetherCreateBean, "t");
        this.callback.invoke(whetherCreateBean);
    }
}

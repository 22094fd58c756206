/*
 * Bridges the del-card response from WalletRepository.breakBankCard to two Kotlin callbacks, one
 * for the error and one for the returned BaseBean.
 */
package com.ixveno.light.wallet;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BreakBankCardObserver extends BaseObserver<BaseBean> {
    final Function1<? super Throwable, Unit> errorCallback;
    final Function1<? super BaseBean, Unit> successCallback;

    BreakBankCardObserver(Function1<? super BaseBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * The null check on e throws first, so errorCallback only sees a real throwable.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.errorCallback.invoke(e);
    }

    /**
     * A null bean throws through throwNpe, which means successCallback always receives a non-null
     * value.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
        if (baseBean == null) {
            Intrinsics.throwNpe();
        }
        this.successCallback.invoke(baseBean);
    }
}

/*
 * Bridges the recharge-record response from WalletRepository.getChargeRecord to two Kotlin
 * callbacks, routing failures to errorCallback and the parsed ChargeRecordBean to successCallback.
 */
package com.ixveno.light.wallet;

import com.ixveno.light.bean.ChargeRecordBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeRecordObserver extends BaseObserver<ChargeRecordBean> {
    final Function1<? super Throwable, Unit> errorCallback;
    final Function1<? super ChargeRecordBean, Unit> successCallback;

    ChargeRecordObserver(Function1<? super ChargeRecordBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * Throws on a null e before errorCallback is invoked.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.errorCallback.invoke(e);
    }

    /**
     * Intrinsics.throwNpe fires on a null result, so successCallback is reached only with an
     * actual ChargeRecordBean and never with null.
     */
    @Override
    public void onSuccess(ChargeRecordBean chargeRecordBean) {
        if (chargeRecordBean == null) {
            Intrinsics.throwNpe();
        }
        this.successCallback.invoke(chargeRecordBean);
    }
}

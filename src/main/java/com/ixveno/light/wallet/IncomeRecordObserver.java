/*
 * Bridges the income-record response from WalletRepository.getIncomeRecord to two Kotlin
 * callbacks, forwarding the error or the parsed IncomeBean.
 */
package com.ixveno.light.wallet;

import com.ixveno.light.bean.IncomeBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IncomeRecordObserver extends BaseObserver<IncomeBean> {
    final Function1<? super Throwable, Unit> errorCallback;
    final Function1<? super IncomeBean, Unit> successCallback;

    IncomeRecordObserver(Function1<? super IncomeBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * A null e throws before errorCallback is called.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.errorCallback.invoke(e);
    }

    /**
     * throwNpe throws on a null result, so successCallback only ever gets a non-null IncomeBean
     * and is never invoked with null.
     */
    @Override
    public void onSuccess(IncomeBean incomeBean) {
        if (incomeBean == null) {
            Intrinsics.throwNpe();
        }
        this.successCallback.invoke(incomeBean);
    }
}

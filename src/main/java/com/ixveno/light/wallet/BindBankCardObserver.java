/*
 * Bridges the add-card response from WalletRepository.bindBankCard to two Kotlin callbacks; an
 * error goes to errorCallback and the parsed BindBankCardReturnBean goes to successCallback.
 */
package com.ixveno.light.wallet;

import com.ixveno.light.bean.BindBankCardReturnBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BindBankCardObserver extends BaseObserver<BindBankCardReturnBean> {
    final Function1<? super Throwable, Unit> errorCallback;
    final Function1<? super BindBankCardReturnBean, Unit> successCallback;

    BindBankCardObserver(Function1<? super BindBankCardReturnBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * A null e makes checkParameterIsNotNull throw before errorCallback is reached.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.errorCallback.invoke(e);
    }

    /**
     * throwNpe throws on a null bean, so successCallback is called only with a non-null result and
     * never with null.
     */
    @Override
    public void onSuccess(BindBankCardReturnBean bindBankCardReturnBean) {
        if (bindBankCardReturnBean == null) {
            Intrinsics.throwNpe();
        }
        this.successCallback.invoke(bindBankCardReturnBean);
    }
}

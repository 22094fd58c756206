/*
 * Bridges the cash-record response from WalletRepository.getExtractRecord to two Kotlin callbacks:
 * errors go to errorCallback and the parsed ExtractBean goes to successCallback.
 */
package com.ixveno.light.wallet;

import com.ixveno.light.bean.ExtractBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExtractRecordObserver extends BaseObserver<ExtractBean> {
    final Function1<? super Throwable, Unit> errorCallback;
    final Function1<? super ExtractBean, Unit> successCallback;

    ExtractRecordObserver(Function1<? super ExtractBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * checkParameterIsNotNull rejects a null e before the callback.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.errorCallback.invoke(e);
    }

    /**
     * A null bean throws via throwNpe, so successCallback never receives null and only gets a real
     * ExtractBean.
     */
    @Override
    public void onSuccess(ExtractBean extractBean) {
        if (extractBean == null) {
            Intrinsics.throwNpe();
        }
        this.successCallback.invoke(extractBean);
    }
}

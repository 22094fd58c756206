/*
 * Bridges the consume-record response from WalletRepository.getCustomRecord to two Kotlin
 * callbacks, routing failures to errorCallback and the parsed CustomRecordBean to successCallback.
 */
package com.ixveno.light.wallet;

import com.ixveno.light.bean.CustomRecordBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomRecordObserver extends BaseObserver<CustomRecordBean> {
    final Function1<? super Throwable, Unit> errorCallback;
    final Function1<? super CustomRecordBean, Unit> successCallback;

    CustomRecordObserver(Function1<? super CustomRecordBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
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
     * actual CustomRecordBean and never with null.
     */
    @Override
    public void onSuccess(CustomRecordBean customRecordBean) {
        if (customRecordBean == null) {
            Intrinsics.throwNpe();
        }
        this.successCallback.invoke(customRecordBean);
    }
}

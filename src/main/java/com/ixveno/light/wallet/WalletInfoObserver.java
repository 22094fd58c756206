/*
 * Bridges the wallet-info response from WalletRepository.getWalletInfo to two Kotlin callbacks,
 * routing the error or the parsed WalletInfoBean to the matching one.
 */
package com.ixveno.light.wallet;

import com.ixveno.light.bean.WalletInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletInfoObserver extends BaseObserver<WalletInfoBean> {
    final Function1<? super Throwable, Unit> errorCallback;
    final Function1<? super WalletInfoBean, Unit> successCallback;

    WalletInfoObserver(Function1<? super WalletInfoBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * Throws on a null e rather than forwarding it.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.errorCallback.invoke(e);
    }

    /**
     * throwNpe throws on a null bean, so successCallback only ever receives an actual
     * WalletInfoBean and never null.
     */
    @Override
    public void onSuccess(WalletInfoBean walletInfoBean) {
        if (walletInfoBean == null) {
            Intrinsics.throwNpe();
        }
        this.successCallback.invoke(walletInfoBean);
    }
}

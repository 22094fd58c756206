/*
 * Bridges the coin-products response from WalletRepository.getRechargeSetMealAndWalletInfo to two
 * Kotlin callbacks, passing any error to errorCallback and the parsed
 * RechargeSetMealAndWalletInfoBean to successCallback.
 */
package com.ixveno.light.wallet;

import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RechargeSetMealObserver extends BaseObserver<RechargeSetMealAndWalletInfoBean> {
    final Function1<? super Throwable, Unit> errorCallback;
    final Function1<? super RechargeSetMealAndWalletInfoBean, Unit> successCallback;

    RechargeSetMealObserver(Function1<? super RechargeSetMealAndWalletInfoBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * checkParameterIsNotNull throws on a null e, so errorCallback always gets a real throwable.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.errorCallback.invoke(e);
    }

    /**
     * throwNpe throws when the bean is null, which keeps successCallback from ever being called
     * with null; it only runs with an actual RechargeSetMealAndWalletInfoBean.
     */
    @Override
    public void onSuccess(RechargeSetMealAndWalletInfoBean rechargeSetMealAndWalletInfoBean) {
        if (rechargeSetMealAndWalletInfoBean == null) {
            Intrinsics.throwNpe();
        }
        this.successCallback.invoke(rechargeSetMealAndWalletInfoBean);
    }
}

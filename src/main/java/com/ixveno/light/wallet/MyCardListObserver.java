/*
 * Bridges the cards response from WalletRepository.getMyCardList to two Kotlin callbacks: the
 * error goes to errorCallback and the parsed MyCardListBean to successCallback.
 */
package com.ixveno.light.wallet;

import com.ixveno.light.bean.MyCardListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyCardListObserver extends BaseObserver<MyCardListBean> {
    final Function1<? super Throwable, Unit> errorCallback;
    final Function1<? super MyCardListBean, Unit> successCallback;

    MyCardListObserver(Function1<? super MyCardListBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * Throws on a null e instead of passing it on.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.errorCallback.invoke(e);
    }

    /**
     * A null result throws through Intrinsics.throwNpe, so successCallback is only invoked with a
     * non-null MyCardListBean and never with null.
     */
    @Override
    public void onSuccess(MyCardListBean myCardListBean) {
        if (myCardListBean == null) {
            Intrinsics.throwNpe();
        }
        this.successCallback.invoke(myCardListBean);
    }
}

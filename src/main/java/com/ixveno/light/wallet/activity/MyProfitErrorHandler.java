/*
 * Error callback for the wallet-info request on MyProfitActivity. It hides the loading indicator,
 * shows the request-error toast and returns Unit to the Kotlin caller.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：我的收益页面钱包信息请求失败的回调
 **/
final class MyProfitErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {


    public final Unit invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Dismissed first, so the loading view does not stay up after the failure.
        this.activity.dismissLoading();
        this.activity.showToast(R.string.request_error, false);
        return Unit.INSTANCE;
    }

    MyProfitErrorHandler(MyProfitActivity activity) {
        super(1);
        this.activity = activity;
    }

    final MyProfitActivity activity;

}

/*
 * Error callback for the unbind request. Any Throwable shows a fixed "unbind failed, please try
 * again later" toast. The list is not touched, so the row stays.
 */
package com.ixveno.light.wallet.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：解除提现绑定请求失败的回调
 **/
final class UnbindFailureHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.showToast("解除绑定失败，请稍后重试", false);
    }

    UnbindFailureHandler(BreakConnectActivity activity) {
        super(1);
        this.activity = activity;
    }

    final BreakConnectActivity activity;

}

/*
 * Error callback for the bind-bank-card request. Any Throwable produces the generic request-error
 * toast on the activity, reached through the click listener that created this handler.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：绑定银行卡请求失败的回调
 **/
final class BindBankCardErrorHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        // The generic Function1 entry casts its argument to Throwable and always returns Unit.
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.clickListener.activity.showToast(R.string.request_error, false);
    }

    BindBankCardErrorHandler(BindBankCardClickListener clickListener) {
        super(1);
        this.clickListener = clickListener;
    }

    final BindBankCardClickListener clickListener;

}

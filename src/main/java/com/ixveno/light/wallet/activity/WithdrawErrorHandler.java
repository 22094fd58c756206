/*
 * Error callback for a withdrawal request: it hides the loading indicator and shows a
 * try-again-later failure toast, leaving the screen open. The untyped invoke casts its argument to
 * Throwable and returns Unit.
 */
package com.ixveno.light.wallet.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WithdrawErrorHandler extends Lambda implements Function1 {
    final ApplyCashClickListener listener;

    public Object invoke(Object o) {
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.listener.activity.dismissLoading();
        this.listener.activity.showToast("提现失败，请稍后重试!", false);
    }

    WithdrawErrorHandler(ApplyCashClickListener listener) {
        super(1);
        this.listener = listener;
    }
}

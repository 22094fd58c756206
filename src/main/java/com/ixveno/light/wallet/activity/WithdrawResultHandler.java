/*
 * Result callback for a withdrawal request. It always hides loading first. A true result shows a
 * success toast and closes the activity, while a false result shows the same failure toast as
 * WithdrawErrorHandler and keeps the screen open for another attempt. The untyped invoke casts to
 * BaseBean and returns Unit.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.bean.BaseBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WithdrawResultHandler extends Lambda implements Function1 {
    final ApplyCashClickListener listener;

    public Object invoke(Object o) {
        this.invoke((BaseBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.listener.activity.dismissLoading();
        if (it.isResult()) {
            this.listener.activity.showToast("提现成功!", true);
            this.listener.activity.finish();
        } else {
            this.listener.activity.showToast("提现失败，请稍后重试!", false);
        }

    }

    WithdrawResultHandler(ApplyCashClickListener listener) {
        super(1);
        this.listener = listener;
    }
}

/*
 * Result callback for the unbind request, holding the activity and the row position. On success it
 * shows a success toast and removes the row. Otherwise it shows the server's error message and
 * keeps the row.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.bean.BaseBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：解除提现绑定的请求结果回调
 **/
final class UnbindSuccessHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        invoke((BaseBean) value);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.isResult()) {
            this.activity.showToast("解除绑定成功", true);
            // Removal by index assumes the row is still at the position captured at the first tap.
            this.activity.getMAdapter().remove(this.position);
            // Runs after the removal, so it refreshes whatever item now sits at that index.
            this.activity.getMAdapter().refreshNotifyItemChanged(this.position);
        } else {
            this.activity.showToast(it.getErrorMsg(), false);
        }
    }

    UnbindSuccessHandler(BreakConnectActivity activity, int position) {
        super(1);
        this.activity = activity;
        this.position = position;
    }

    final BreakConnectActivity activity;
    final int position;

}

/*
 * Result callback for the bind-bank-card request. On success it shows a success toast, posts the
 * new card on the event bus and finishes the activity. On failure it shows the server's error
 * message and leaves the page open.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.bean.BindBankCardReturnBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.util.EventBusHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：绑定银行卡的请求结果回调
 **/
final class BindBankCardResultHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        invoke((BindBankCardReturnBean) value);
        return Unit.INSTANCE;
    }

    public final void invoke(BindBankCardReturnBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Only isResult picks the branch; the card and the error message are read from the same
        // bean.
        if (it.isResult()) {
            this.clickListener.activity.showToast("银行卡绑定成功", true);
            // 广播新绑定的银行卡
            EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_BIND_BANK_CARD_SUCCESS, it.getCard()));
            // Finishing happens only on success, so a failed bind keeps the filled form for
            // another try.
            this.clickListener.activity.finish();
        } else {
            this.clickListener.activity.showToast(it.getErrorMsg(), false);
        }
    }

    BindBankCardResultHandler(BindBankCardClickListener clickListener) {
        super(1);
        this.clickListener = clickListener;
    }

    final BindBankCardClickListener clickListener;

}

/*
 * Success callback for the bank card bind request. When the response reports success, it shows a
 * success toast, posts the returned card through EventBusHelper with the bind-success code, and
 * finishes the screen. Otherwise it shows the server's error message and the screen stays open for
 * another try.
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

final class BindCardSuccessAction extends Lambda implements Function1
{
    
    final BindCardClickListener clickListener;

    @Override
    public Object invoke(Object value) 
    {
        // Casts the untyped argument to BindBankCardReturnBean and passes it to the typed
        // overload, then returns Unit.
        this.invoke((BindBankCardReturnBean)value);
        return Unit.INSTANCE;
    }

    public final void invoke(BindBankCardReturnBean it) 
    {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.isResult()) 
        {
            this.clickListener.activity.showToast("银行卡绑定成功", true);
            
            BindBankCardReturnBean.CardBean card = it.getCard();
            // The card from the response is broadcast before this screen finishes.
            EventMessage eventMsg = new EventMessage<>(EventCodes.EVENT_BIND_BANK_CARD_SUCCESS, card);
            EventBusHelper.post(eventMsg);
            
            // Finishing comes last, so the toast and the event are issued while the activity is
            // still alive.
            this.clickListener.activity.finish();
        } 
        else 
        {
            this.clickListener.activity.showToast(it.getErrorMsg(), false);
        }

    }

    BindCardSuccessAction(BindCardClickListener clickListener) 
    {
        super(1);
        this.clickListener = clickListener;
    }
}

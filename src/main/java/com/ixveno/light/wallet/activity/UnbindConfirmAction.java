/*
 * Last step of the unbind flow. It reads the row at the stored position from the unbind page's
 * adapter and passes both the card and the position to the activity's unbindCard.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.bean.MyCardListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：确认后解除所选条目的提现绑定
 **/
final class UnbindConfirmAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        unbindSelectedCard();
        return Unit.INSTANCE;
    }

    public final void unbindSelectedCard() {
        BreakConnectActivity breakConnectActivity = this.popupAction.itemClickListener.activity;
        // The position was captured at the first tap, so the adapter data must not shift while the
        // two popups are open.
        MyCardListBean.MyCardBO card = breakConnectActivity.getMAdapter().getData().get(this.popupAction.position);
        breakConnectActivity.unbindCard(card, this.popupAction.position);
    }

    UnbindConfirmAction(UnbindConfirmPopupAction popupAction) {
        super(0);
        this.popupAction = popupAction;
    }

    final UnbindConfirmPopupAction popupAction;

}

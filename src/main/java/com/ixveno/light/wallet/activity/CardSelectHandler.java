/*
 * Applies a card or account chosen in the cash-out type dialog to the owning GetCashActivity. It
 * stores the card id, switches the choose row from its empty look to a filled one, and works out
 * again whether confirming is allowed. GetCashTypeClick creates this handler and passes it to the
 * dialog as the selection callback, reaching the activity through that owner.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.bean.MyCardListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CardSelectHandler extends Lambda implements Function1 {
    final GetCashTypeClick owner;

    @Override
    public Object invoke(Object o) {
        // The untyped invoke casts the argument, delegates to the typed overload, and returns Unit
        // because Function1 needs an Object result.
        invoke((MyCardListBean.MyCardBO) o);
        return Unit.INSTANCE;
    }

    public final void invoke(MyCardListBean.MyCardBO it) {
        // Stores the chosen id on the activity; the view updates below only display the choice.
        this.owner.activity.setCardId(it.getId());
        ImageView imageView = (ImageView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.iv_go);
        imageView.setVisibility(View.GONE);
        TextView textView;
        // Account type 1 shows the pay-tool label and icon with the bare address. Any other type
        // is treated as a bank card and shows the name followed by the address in parentheses, so
        // name A and address 1234 gives A(1234).
        if (it.getAccount_type() == 1) {
            textView = (TextView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.tv_choose);
            textView.setText("支付宝");
            ((ImageView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.iv_icon)).setImageDrawable(this.owner.activity.getResources().getDrawable(R.drawable.icon_pay_tool));
            textView = (TextView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.tv_card_name);
            textView.setText(it.getAccount_address());
        } else {
            textView = (TextView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.tv_choose);
            textView.setText("银行卡");
            ((ImageView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.iv_icon)).setImageDrawable(this.owner.activity.getResources().getDrawable(R.drawable.icon_bank_card));
            textView = (TextView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.tv_card_name);
            textView.setText(it.getAccount_name() + "(" + it.getAccount_address() + ")");
        }

        // Both branches end here: the second arrow, the card name and the icon are made visible,
        // replacing the iv_go arrow hidden above.
        imageView = (ImageView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.iv_go2);
        imageView.setVisibility(View.VISIBLE);
        textView = (TextView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.tv_card_name);
        textView.setVisibility(View.VISIBLE);
        ImageView ivIcon = (ImageView) this.owner.activity.findViewById(com.ixveno.light.ViewIds.iv_icon);
        ivIcon.setVisibility(View.VISIBLE);
        GetCashActivity activity = this.owner.activity;
        // Confirm depends on an amount already being entered. A money value of 0.0 passes false,
        // and any nonzero value passes true.
        activity.judgeConfirmState(activity.getMoney() != 0.0F);
    }

    CardSelectHandler(GetCashTypeClick owner) {
        // Arity 1 for the Lambda base matches the single argument invoke takes.
        super(1);
        this.owner = owner;
    }
}

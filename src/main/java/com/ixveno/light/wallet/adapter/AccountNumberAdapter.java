/*
 * Fills one row of item_account_number per bound account, choosing the icon and label from the
 * account type. It registers the unbind view for child clicks, so the host's child-click listener,
 * not the item-click listener, receives taps on that button.
 */
package com.ixveno.light.wallet.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.MyCardListBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * Bound withdrawal accounts (Alipay, type 1, or bank card), each with an unbind button.
 */
public final class AccountNumberAdapter extends BaseAdapter<MyCardListBean.MyCardBO, BaseViewHolder> {

    public AccountNumberAdapter() {
        super(R.layout.item_account_number, null);
        // Without this registration, taps on the unbind view reach no listener.
        addChildClickViewIds(R.id.tv_break);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCardListBean.MyCardBO item) {
        // Any type other than 1 counts as a bank card. For example, type 2 shows the card icon and
        // "name(address)", while type 1 ignores the account name and shows only the address in
        // brackets.
        boolean alipay = item.getAccount_type() == 1;
        helper.setImageResource(R.id.iv_icon, alipay ? R.drawable.icon_pay_tool : R.drawable.icon_bank_card)
                .setText(R.id.tv_card_name, alipay ? "支付宝(" + item.getAccount_address() + ")"
                        : item.getAccount_name() + "(" + item.getAccount_address() + ")");
    }
}

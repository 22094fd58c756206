/*
 * Uses the same row layout and binding as the bound-account list, but as a picker. Each row's
 * unbind view is hidden and no child-click ids are registered, so only whole-row item clicks reach
 * the host.
 */
package com.ixveno.light.wallet.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.MyCardListBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * Bound accounts to withdraw to: Alipay (type 1) or a bank card.
 */
public final class GetCashTypeAdapter extends BaseAdapter<MyCardListBean.MyCardBO, BaseViewHolder> {

    public GetCashTypeAdapter() {
        super(R.layout.item_account_number, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCardListBean.MyCardBO item) {
        boolean alipay = item.getAccount_type() == 1;
        // The type rule is the same as in the account list: 1 means the fixed label plus the
        // address, and anything else means name plus address. The trailing setGone hides the
        // unbind view in every row of this picker.
        helper.setImageResource(R.id.iv_icon, alipay ? R.drawable.icon_pay_tool : R.drawable.icon_bank_card)
                .setText(R.id.tv_card_name, alipay ? "支付宝(" + item.getAccount_address() + ")"
                        : item.getAccount_name() + "(" + item.getAccount_address() + ")")
                .setGone(R.id.tv_break, true);
    }
}

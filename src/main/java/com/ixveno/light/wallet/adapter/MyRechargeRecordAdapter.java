/*
 * Shows one recharge per row in the shared custom-record layout: the payment label, the pay time
 * and the credited amount with a leading plus sign.
 */
package com.ixveno.light.wallet.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.ChargeRecordBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * 充值记录: how each recharge was paid, when, and the coins it brought.
 */
public final class MyRechargeRecordAdapter extends BaseAdapter<ChargeRecordBean.ChargeRecordBO, BaseViewHolder> {

    public MyRechargeRecordAdapter() {
        super(R.layout.item_custom_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeRecordBean.ChargeRecordBO item) {
        // Pay tools 1 and 2 get their own labels; any other value, including 0, gets the third.
        // Amounts are in hundredths and divided as floats, so 1050 shows as "+10.5T币" and 100
        // shows as "+1.0T币".
        helper.setText(R.id.tv_purpose, item.getPay_tool() == 1 ? "支付宝充值" : item.getPay_tool() == 2 ? "微信充值" : "苹果内购充值")
                .setText(R.id.tv_time, item.getPay_time())
                .setText(R.id.tv_cost, "+" + item.getInvest_amount() / 100.0F + "T币");
    }
}

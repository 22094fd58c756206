/*
 * Binds income records to item_income rows. Each row gets a title built from the buyer's nickname
 * and the bought album or live item, plus a time and a signed amount. Status 3 counts as a receipt
 * and any other status as a refund.
 */
package com.ixveno.light.wallet.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.IncomeBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * 收益账户
 */
public final class MyIncomeAdapter extends BaseAdapter<IncomeBean.IncomeBO, BaseViewHolder> {

    public MyIncomeAdapter() {
        super(R.layout.item_income, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean.IncomeBO item) {
        if (item != null) {
            String typeText;
            if (item.getStatus() == 3) {
                typeText = "收款";
            } else {
                typeText = "退款";
            }


            // falls back to the live title when there is no album
            boolean albumShown = false;
            if (item.getAlbum() != null) {
                helper.setText(R.id.tv_title, typeText + "-" + item.getUser_info().getNickname() + "购买了你的《" + item.getAlbum().getTitle() + "》");
                // setText returns the holder, so albumShown is true whenever an album exists, and
                // the LIVE branch below then cannot overwrite the album title.
                albumShown = helper.setText(R.id.tv_type, "·专辑") != null;
            }
            if (!albumShown) {
                // Reached only without an album; getPay_live() is read here without a null check.
                helper.setText(R.id.tv_title, typeText + "-" + item.getUser_info().getNickname() + "购买了你的《" + item.getPay_live().getTitle() + "》");
                helper.setText(R.id.tv_type, "·LIVE");
            }


            helper.setText(R.id.tv_time, item.getCreate_time());
            // Status 3 gets a plus sign and every other status a minus, and the order amount is
            // divided by 100 before the T币 suffix.
            helper.setText(R.id.tv_money, (item.getStatus() == 3 ? "+" : "-") + (item.getOrder_amount()/100) + "T币");




        }

    }
}

package com.ixveno.light.wallet.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.CustomRecordBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * 消费记录: what the coins were spent on (a sponsored study room or a live), when, and how many.
 */
public final class MyCustomRecordAdapter extends BaseAdapter<CustomRecordBean.CustomRecordBO, BaseViewHolder> {

    public MyCustomRecordAdapter() {
        super(R.layout.item_custom_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomRecordBean.CustomRecordBO item) {
        helper.setText(R.id.tv_purpose, item.getRoom_info() != null ? "赞助自习室" : "举办Live")
                .setText(R.id.tv_time, item.getPay_time())
                .setText(R.id.tv_cost, "-" + item.getOrder_amount() / 100.0F + "T币");
    }
}

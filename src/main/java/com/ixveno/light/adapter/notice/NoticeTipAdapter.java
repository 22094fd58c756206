package com.ixveno.light.adapter.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.notice.PayLiveBO;

/**
 * The detail lines of a notice card: a label and its value on each row.
 */
public class NoticeTipAdapter extends BaseQuickAdapter<PayLiveBO.PayLiveContentBO, BaseViewHolder> {

    public NoticeTipAdapter() {
        super(R.layout.item_notice_tip, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayLiveBO.PayLiveContentBO item) {
        helper.setText(R.id.tv_tip_title, item.getTitle())
                .setText(R.id.tv_tip_desc, item.getTitleDes());
    }
}

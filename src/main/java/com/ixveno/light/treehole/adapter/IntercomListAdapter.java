/*
 * Binds each channel bean to one row of the channel layout, filling the name, the number and a
 * count line. For example, 3 connected and 12 listening gives "3人连线 · 12人收听".
 */
package com.ixveno.light.treehole.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.IntercomChannelListBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * The tree-hole channels: name, number and how many are connected and listening; tapping one joins
 * it.
 */
public final class IntercomListAdapter extends BaseAdapter<IntercomChannelListBean.ChannelBean, BaseViewHolder> {

    public IntercomListAdapter() {
        super(R.layout.item_intercom_channel, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntercomChannelListBean.ChannelBean item) {
        helper.setText(R.id.tv_channel_name, item.getChannelName())
                .setText(R.id.tv_channel_no, item.getChannelNo())
                .setText(R.id.tv_channel_num, item.getConnectNum() + "人连线 · " + item.getListenNum() + "人收听");
        // A fresh listener is attached on every bind, so a recycled row acts on the item it shows
        // now and not on an earlier one.
        helper.itemView.setOnClickListener(new IntercomChannelItemClickListener(item, this, helper, item));
    }
}

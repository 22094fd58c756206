package com.ixveno.light.vlog.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.data.LifeMaterialBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * The life moments offered as life-head captions: what kind of moment and the city.
 */
public final class StickerLifeHeaderAdapter extends BaseAdapter<LifeMaterialBean.DataBeanX.DataBean, BaseViewHolder> {
    public StickerLifeHeaderAdapter() {
        super(R.layout.item_sticker_header, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeMaterialBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_name, item.getTypeDesc());
        helper.setText(R.id.tv_desc, item.getCity());
    }
}

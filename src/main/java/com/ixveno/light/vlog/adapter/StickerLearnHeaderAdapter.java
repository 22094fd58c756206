package com.ixveno.light.vlog.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.data.LearningMaterialBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * The days of study records offered as captions: the date and how many tasks it holds.
 */
public final class StickerLearnHeaderAdapter extends BaseAdapter<LearningMaterialBean.LearningInfo, BaseViewHolder> {
    public StickerLearnHeaderAdapter() {
        super(R.layout.item_sticker_header, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningMaterialBean.LearningInfo item) {
        helper.setText(R.id.tv_name, item.getDate());
        helper.setText(R.id.tv_desc, item.getList() == null ? "" : item.getList().size() + "项");
    }
}

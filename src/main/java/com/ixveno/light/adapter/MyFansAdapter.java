/*
 * Binds the fans list as sections: header rows show a count of new fans or the label for older
 * fans, and item rows show name, description and avatar. The list starts with no data and grows
 * through load-more.
 */
package com.ixveno.light.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.MyFansBean;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * My fans, newest first. Header rows split new fans (their count) from older ones.
 */
public class MyFansAdapter extends BaseSectionQuickAdapter<MyFansBean.MyFansBO, BaseViewHolder> implements LoadMoreModule {

    public MyFansAdapter() {
        // Header layout first, then item layout. The initial list is null and is filled later.
        super(R.layout.item_my_fans_header, R.layout.item_my_fans, null);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MyFansBean.MyFansBO item) {
        int count = item.getNewFansNumber();
        // A count of 0 or less marks the start of the older fans. For example, 3 gives the
        // new-fans text with 3.
        helper.setText(R.id.tv_header, count > 0 ? count + "位新粉丝" : "以下是更早关注你的人");
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansBean.MyFansBO item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_desc, item.getCategory_alias());
        ImageLoadUtils.loadCircleAvatarImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        // A new listener on every bind, so a recycled row acts on the fan it shows now and not on
        // the previous one.
        helper.itemView.setOnClickListener(new MyFansUserClickListener(this, item));
    }
}

/*
 * Binds emotion card items from MoodMatchBean to the mood_match_item layout. For each row, convert
 * loads the background into iv_mood_back with Glide and the avatar into iv_mood_gif as a GIF, then
 * sets two texts. When the item is null, every value passed on is null.
 */
package com.ixveno.light.treehole.intercom;

import android.widget.ImageView;

import cn.com.chinatelecom.account.api.CtAuth;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.R;
import com.ixveno.light.adapter.BaseViewHolder;
import com.ixveno.light.bean.MoodMatchBean;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public final class IntercomChannelAdapter extends BaseQuickAdapter<MoodMatchBean.DataBean.EmotionCardsBean, BaseViewHolder> {

    public IntercomChannelAdapter() {
        super(R.layout.mood_match_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoodMatchBean.DataBean.EmotionCardsBean item) {

        // Images load with the static CtAuth.mContext, not the row view's own context.
        Glide.with(CtAuth.mContext).load(item != null ? item.getBackground() : null)
                .into(((ImageView) helper.getView(R.id.iv_mood_back)));
        ImageLoadUtils.loadGif(CtAuth.mContext, item != null ? item.getAvatar() : null,
                ((ImageView) helper.getView(R.id.iv_mood_gif)));
        // The title goes to tv_mood_desc and the description goes to tv_mood_type.
        helper.setText(R.id.tv_mood_desc, item != null ? item.getTitle() : null);
        helper.setText(R.id.tv_mood_type, item != null ? item.getDesc() : null);
    }
}

/*
 * Binds each viewer's avatar, loaded as a circle image, and nickname into a row. The adapter
 * starts with no data because null is passed to super.
 */
package com.ixveno.light.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.live.bean.AudienceBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The viewers of a live, each with avatar and nickname.
 */
public final class LiveUserAdapter extends BaseAdapter<AudienceBO, BaseViewHolder> {

    public LiveUserAdapter() {
        super(R.layout.item_live_user, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceBO item) {
        ImageLoadUtils.loadCircleAvatarImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
    }
}

/*
 * Binds each liker row from a LikeUserBo: the nickname goes into the name text and the avatar URL
 * is loaded as a circle image.
 */
package com.ixveno.light.adapter.notice;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.notice.LikeUserBo;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The users who liked a post: avatar and nickname.
 */
public class LikeUserAdapter extends BaseAdapter<LikeUserBo, BaseViewHolder> {

    public LikeUserAdapter() {
        super(R.layout.item_like_user, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeUserBo item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // The avatar is loaded with the adapter's own context into the view taken from the row's
        // iv_avatar id.
        ImageLoadUtils.loadCircleAvatarImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}

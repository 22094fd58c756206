package com.ixveno.light.msg.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

public class MessageListAdapter extends BaseAdapter<RecentContact, BaseViewHolder> {


    public MessageListAdapter(@Nullable List<RecentContact> data) {
        super(R.layout.item_message, data);


    }

    NoDoubleClickListener avatarClickListener = new MessageAvatarClickListener(this);


    /**
     * An empty or null url is returned unchanged, and a thumbSize of zero or less leaves the url
     * as is. Otherwise a square crop is requested: thumbSize 100 asks for a 100x100 thumbnail.
     */
    static String buildThumbUrl(String url, int thumbSize) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if(thumbSize > 0) {
            url = NosThumbImageUtil.makeImageThumbUrl(url, NosThumbParam.ThumbType.Crop, thumbSize, thumbSize);
        }

        return url;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        // With no user info the avatar url is null, so the default avatar shows, and the name is
        // blank.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.getContactId());
        String avatar = userInfo != null ? userInfo.getAvatar() : null;
        String finalUrl = avatar;
        loadAvatarFromUrl(null, finalUrl, (ImageView) helper.getView(R.id.iv_avatar), HeadImageView.DEFAULT_AVATAR_THUMB_SIZE);
        helper.setText(R.id.tv_name, userInfo != null ? userInfo.getName() : "");
        helper.setText(R.id.tv_time, DateTimeUtils.formateLikeDate(item.getTime()));
        helper.setText(R.id.tv_message, item.getContent());

        // The red dot appears only for a positive unread count. It is hidden otherwise because
        // views are reused from other rows.
        if (item.getUnreadCount() > 0) {
            helper.setVisible(R.id.tv_red_dot,true);
            helper.setText(R.id.tv_red_dot,String.valueOf(item.getUnreadCount()));

        }else{
            helper.setVisible(R.id.tv_red_dot,false);

        }
        // The avatar's R.id.tag carries the item's sender account.
        helper.getView(R.id.iv_avatar).setTag(R.id.tag, item.getFromAccount());



    }
    /**
     * Empty urls go straight to the default avatar. Other urls are displayed later, from the
     * callback, once the short url is resolved.
     */
    private void loadAvatarFromUrl(final String icon, final String url, final ImageView imageView, final int thumbSize) {
        if(TextUtils.isEmpty(url)){
            displayAvatar(url, imageView, thumbSize);
        }else{
            // resolve the short URL to the original one before loading
            NIMClient.getService(NosService.class).getOriginUrlFromShortUrl(url)
                    .setCallback(new AvatarUrlResultCallback(this, url, thumbSize, imageView));
        }


    }

    final void displayAvatar(final String url, final ImageView imageView, final int thumbSize) {
        ImageLoadUtils.loadYunXinAvatar(getContext(), R.drawable.nim_avatar_default, url, imageView, thumbSize, thumbSize);
    }


    /**
     * Ids are row positions, so an item's id changes whenever the list shifts.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}

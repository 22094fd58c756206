/*
 * Binds LiveRoomUserBO items into audience rows of a circular avatar and a name. Only users with a
 * positive id get an avatar image and a tap handler, which is a LiveRoomAudienceClickListener
 * built from this adapter and the item.
 */
package com.ixveno.light.studyroom.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.LiveRoomUserBO;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

public class LiveRoomAudienceListAdapter extends BaseQuickAdapter<LiveRoomUserBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    private Activity activity;

    public LiveRoomAudienceListAdapter(Activity activity, @Nullable List<LiveRoomUserBO> data) {
        super(R.layout.fragment_live_room_audience_list_adapter, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomUserBO item) {
        String nickname = item.getNickname();
        TextView tv_name = helper.getView(R.id.tv_name);

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);

        // Cleared first so a recycled holder does not keep the previous row's handler when this
        // row has no positive id.
        iv_avatar.setOnClickListener(null);

        String avatar = item.getAvatar();

        if (item.getId() > 0) {
            // The OssImageUtils small-avatar resize style is appended to the avatar URL before
            // loading.
            ImageLoadUtils.loadCircleAvatarImageView(getContext(), avatar + OssImageUtils.getSmallUserAvatarResizeStyle(),
                    iv_avatar);
            iv_avatar.setOnClickListener(new LiveRoomAudienceClickListener(this, item));

        } else {
            // A non-positive id drops any image left from an earlier bind.
            iv_avatar.setImageDrawable(null);
        }

        // Prefixing "" makes the name a String even if getName returns null.
        tv_name.setText(""+MemoNameUtils.getName(nickname, item.getId()));
    }
}

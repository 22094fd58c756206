package com.ixveno.light.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixveno.lightlibrary.bean.group.GroupInfo;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * A row of overlapping group avatars, right-aligned. The avatar at index 0 sits at the right end;
 * each higher index moves one step left and is drawn above the previous ones.
 */
public class TeamAvatarsView extends FrameLayout {

    public TeamAvatarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<GroupInfo> groups) {
        removeAllViews();
        post(new AvatarLoadRunnable(this, groups));
    }

    final void loadAvatar(String avatarUrl, int index) {
        int size = SystemUtils.dip2px(28);
        LayoutParams params = new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        params.rightMargin = index * SystemUtils.dip2px(18);
        ImageView avatarView = new ImageView(getContext());
        addView(avatarView, params);
        ImageLoadUtils.loadRoundAvatarImageView(getContext(), avatarUrl, avatarView, 6);
    }
}

/*
 * Binds each starred group member to a row with a round avatar, a display name and a star badge.
 * The badge is chosen by comparing the item's star name with localized strings, so the comparison
 * depends on the current locale's text. Avatar taps are handed to a StarMemberHomeListener built
 * from this adapter and the item.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.NormalGroupBO;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

public class TeamCommonStarAdapter extends BaseQuickAdapter<NormalGroupBO.StarTimeBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    Activity activity;

    public TeamCommonStarAdapter(Activity activity, @Nullable List<NormalGroupBO.StarTimeBO> data) {
        super(R.layout.adapter_team_study_top, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalGroupBO.StarTimeBO item) {

        ImageView avatar_img = helper.getView(R.id.avatar_img);

        TextView name_tv = helper.getView(R.id.name_tv);

        ImageView star_img = helper.getView(R.id.team_star_img);
        // Make the badge visible again on every bind, because the fallback branch below may have
        // hidden it on a recycled row.
        star_img.setVisibility(View.VISIBLE);
        // The star name must exactly match one of the three localized strings; any other value,
        // including null, hides the badge.
        if (activity.getString(R.string.team_star_getup).equals(item.getStarName())) {
            star_img.setImageResource(R.drawable.team_star_getup_img);
        } else if (activity.getString(R.string.team_star_sleep).equals(item.getStarName())) {
            star_img.setImageResource(R.drawable.team_star_sleep_img);
        } else if (activity.getString(R.string.team_star_will).equals(item.getStarName())) {
            star_img.setImageResource(R.drawable.team_star_will_img);
        } else {
            star_img.setVisibility(View.GONE);
        }

        // MemoNameUtils.getName takes both the nickname and the user id, so the name shown can
        // depend on the id as well as on the raw nickname.
        name_tv.setText(MemoNameUtils.getName(item.getUserInfo().getNickname(), item.getUserInfo().getId()));

        // Appends the small-avatar resize style from OssImageUtils to the avatar URL before the
        // circular image load.
        ImageLoadUtils.loadCircleAvatarImageView(activity, item.getUserInfo().getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), avatar_img);

        // A new listener is attached on every bind so it holds the item currently shown in this
        // row.
        avatar_img.setOnClickListener(new StarMemberHomeListener(this, item));
    }

}

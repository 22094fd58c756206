/*
 * Binds live study room cards: member count, room name, cover, host avatar, up to three viewer
 * avatars, and looping live-tag and wave animations. A row's animators are kept on its root view
 * as a tag, so the next bind of that recycled view can cancel them before starting new ones.
 * Images are requested at fixed dp sizes through the shared image loader.
 */
package com.ixveno.light.group.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;
import com.ixveno.lightlibrary.widget.rclayout.RCImageView;

import java.util.List;

public class RoomAdapter extends BaseQuickAdapter<TeamStudyRoomBean.RoomListBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    private Context context;
    private final Drawable roomerHeadBg;

    public RoomAdapter(Context activity, @Nullable List<TeamStudyRoomBean.RoomListBO> data) {
        super(R.layout.timinglibrary_recycle_item_live_room, data);
        context = activity;
        // The head background is loaded once per adapter and given fixed 4dp by 4dp bounds, since
        // a drawable has no size until its bounds are set.
        roomerHeadBg = context.getResources().getDrawable(R.drawable.timinglibrary_roomer_head_bg);
        roomerHeadBg.setBounds(0, 0, SystemUtils.dip2px(4), SystemUtils.dip2px(4));
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamStudyRoomBean.RoomListBO item) {
        List<TeamStudyRoomBean.RoomListBO.UserListBean> userList = item.getUserList();
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);
        TextView tvRoomName = (TextView) helper.getView(R.id.tv_room_name);
        CircleImageView ivRoomer = (CircleImageView) helper.getView(R.id.iv_roomer);
        CircleImageView ivSee1 = (CircleImageView) helper.getView(R.id.iv_see1);
        CircleImageView ivSee2 = (CircleImageView) helper.getView(R.id.iv_see2);
        CircleImageView ivSee3 = (CircleImageView) helper.getView(R.id.iv_see3);
        RCImageView ivCover = (RCImageView) helper.getView(R.id.iv_cover);
        View viewWave = helper.getView(R.id.view_wave);
        // Viewer avatars are hidden at the start of every bind because a recycled row may still
        // show avatars from a room with more viewers; INVISIBLE keeps their layout space so the
        // row does not shift.
        ivSee1.setVisibility(View.INVISIBLE);
        ivSee2.setVisibility(View.INVISIBLE);
        ivSee3.setVisibility(View.INVISIBLE);
        // Each bind cancels the holder's previous animators and starts new ones. The tag fades from 0 to 1 in 1500 ms and restarts;
        // the wave runs separate X and Y animators with equal duration and interpolation so both
        // axes scale 1 to 1.2 to 1 together.
        Object oldAnimators = helper.itemView.getTag(R.id.iv_living_tag);
        // The tag is null on a view's first bind, and the instanceof check skips cancelling in
        // that case.
        if (oldAnimators instanceof ObjectAnimator[]) {
            for (ObjectAnimator old : (ObjectAnimator[]) oldAnimators) {
                old.cancel();
            }
        }
        ObjectAnimator living = ObjectAnimator.ofFloat(helper.getView(R.id.iv_living_tag), "alpha", 0.0f, 1f).setDuration(1500L);
        living.setRepeatCount(ValueAnimator.INFINITE);
        living.setInterpolator(new LinearInterpolator());
        living.start();
        ObjectAnimator waveScaleX = ObjectAnimator.
                ofFloat(viewWave, "scaleX", 1f, 1.2f, 1f).setDuration(1500L);
        waveScaleX.setRepeatCount(ValueAnimator.INFINITE);
        waveScaleX.setInterpolator(new LinearInterpolator());
        waveScaleX.start();
        ObjectAnimator waveScaleY = ObjectAnimator.
                ofFloat(viewWave, "scaleY", 1f, 1.2f, 1f).setDuration(1500L);
        waveScaleY.setRepeatCount(ValueAnimator.INFINITE);
        waveScaleY.setInterpolator(new LinearInterpolator());
        waveScaleY.start();
        // Storing the new animators on the row lets the next bind cancel them; without this, each
        // rebind would add more endless animators to the same views.
        helper.itemView.setTag(R.id.iv_living_tag, new ObjectAnimator[]{living, waveScaleX, waveScaleY});
        // Concatenation turns the count into a string, so setText shows it as text.
        tvNum.setText(item.getMemberCount() + "");
        tvRoomName.setText(item.getRoomName());
        // The cover loads at 150 by 105 dp, and only when the room has a cover object; otherwise
        // no cover load is started for this bind.
        if (item.getRoomCove() != null)
            ImageLoadUtils.loadImageView(context, item.getRoomCove().getUrl(), ivCover, ScreenUtils.dip2px(context,150),ScreenUtils.dip2px(context,105));

        // The host avatar is fetched as WebP at 32 by 32 dp and skipped when the avatar is null or
        // empty.
        if (!TextUtils.isEmpty(item.getGroupUserAvatar()))
            ImageLoadUtils.loadImageView(context, OssImageUtils.getWebp(item.getGroupUserAvatar()), ivRoomer, ScreenUtils.dip2px(context,32),ScreenUtils.dip2px(context,32));
        // Shows one viewer avatar per user, up to three, each as WebP at 22 by 22 dp. Two users
        // fill the first two slots, and five users show only the users at indices 0 to 2.
        if (userList != null && userList.size() > 0) {
            if (userList.size() == 1) {
                ivSee1.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageView(context, OssImageUtils.getWebp(userList.get(0).getAvatar()), ivSee1, ScreenUtils.dip2px(context,22),ScreenUtils.dip2px(context,22));
            } else if (userList.size() == 2) {
                ivSee1.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageView(context, OssImageUtils.getWebp(userList.get(0).getAvatar()), ivSee1, ScreenUtils.dip2px(context,22),ScreenUtils.dip2px(context,22));
                ivSee2.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageView(context, OssImageUtils.getWebp(userList.get(1).getAvatar()), ivSee2, ScreenUtils.dip2px(context,22),ScreenUtils.dip2px(context,22));
            } else if (userList.size() >= 3) {
                ivSee1.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageView(context, OssImageUtils.getWebp(userList.get(0).getAvatar()), ivSee1, ScreenUtils.dip2px(context,22),ScreenUtils.dip2px(context,22));
                ivSee2.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageView(context, OssImageUtils.getWebp(userList.get(1).getAvatar()), ivSee2, ScreenUtils.dip2px(context,22),ScreenUtils.dip2px(context,22));
                ivSee3.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageView(context, OssImageUtils.getWebp(userList.get(2).getAvatar()), ivSee3, ScreenUtils.dip2px(context,22),ScreenUtils.dip2px(context,22));
            }

        }

    }
}

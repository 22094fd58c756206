/*
 * Shows team members as status cards in a four-column feed grid. Each card uses one of five
 * layouts, picked by the member's item type: -1 is invalid, 1 is learning, 2 is sleeping, and 3
 * and 4 are video or live-room learning. The constructor registers the layouts and computes the
 * card width once from the screen width. convert then resizes every recycled card. For valid
 * members it also loads the avatar and name, attaches click listeners and starts looping view
 * animations chosen by type. The learning rotation is kept as a tag on its view, so a later bind
 * can cancel it before starting a new one.
 */
package com.ixveno.light.group.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;

import java.util.List;

public class TeamMemberFeedAdapter extends BaseMultiItemQuickAdapter<TeamFoundBean.MemberListBO, BaseViewHolder> implements LoadMoreModule {
    /**
     * Width of one card in pixels: the screen width minus 34.5dp of fixed spacing, split over four
     * columns. If 34.5dp comes to 104px on a 1080px screen, each card is (1080 - 104) / 4 = 244px
     * after the int cast in convert.
     */
    private final float itemWidth;
    private String teamId;
    /**
     * Context for image loading and for the 8dp corner radius conversion in the background loads.
     */
    Activity activity;

    public TeamMemberFeedAdapter(Activity activity, List<TeamFoundBean.MemberListBO> data, String teamId) {
        super(data);
        this.activity = activity;
        this.teamId = teamId;
        // Each type code maps to one layout; the -1 layout only gets sized in convert and receives
        // no data.
        addItemType(-1, R.layout.recycle_item_friend_feed_invalid);
        addItemType(1, R.layout.recycle_item_friend_feed_learning);
        addItemType(2, R.layout.recycle_item_friend_feed_sleep);
        addItemType(3, R.layout.recycle_item_friend_feed_video_learning);
        addItemType(4, R.layout.recycle_item_friend_feed_liveroom_learning);
        itemWidth = (SystemUtils.getScreenWidth(activity) - SystemUtils.dip2px(34.5f)) / 4f;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamFoundBean.MemberListBO item) {
        // Sizing runs before the type check, so invalid placeholders fill the same cell size as
        // real cards.
        View view = helper.getView(R.id.fl_root);
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) view.getLayoutParams();
        ll.width = (int) itemWidth;
        ll.height = SystemUtils.dip2px(95f);
        int dp5 = SystemUtils.dip2px(5);
        // Adds a 5dp top margin only when the params carry none. Once set, the margin is nonzero
        // on the recycled params, so rebinding does not stack it.
        ll.topMargin = ll.topMargin == 0 ? ll.topMargin + dp5 : ll.topMargin;
        ll.setMargins(ll.leftMargin, ll.topMargin, ll.rightMargin, ll.bottomMargin);
        view.setLayoutParams(ll);

        // Invalid entries get no avatar, name, listener or animation.
        if (item.getItemType() == -1) {
            return;
        }

        // Avatar and name sizes are forced in code on every bind, so all four data layouts share
        // the same compact look.
        CircleImageView ivSubAvatar = helper.getView(R.id.iv_avatar_img);
        ViewGroup.LayoutParams ivSubAvatarLayoutParams = ivSubAvatar.getLayoutParams();
        ivSubAvatarLayoutParams.width = SystemUtils.dip2px(25);
        ivSubAvatarLayoutParams.height = SystemUtils.dip2px(25);

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setTextSize(9);
        tvName.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams tvNameLayoutParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
        tvNameLayoutParams.setMargins(SystemUtils.dip2px(5f), tvNameLayoutParams.topMargin, SystemUtils.dip2px(5f), SystemUtils.dip2px(3.5f));

        // Without user info, the avatar, name and listeners stay as the recycled view had them.
        if (item != null && item.getUserInfo() != null) {
            ImageLoadUtils.loadImageView(activity, item.getUserInfo().getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), ivSubAvatar);
            helper.setText(R.id.tv_name, MemoNameUtils.getName(item.getUserInfo().getNickname(), item.getUserInfo().getId()));

            // Each listener receives this adapter and the bound item, so a click acts on the
            // member shown now rather than on a position.
            helper.getView(R.id.iv_avatar_img).setOnClickListener(new FeedMemberAvatarClickListener(this, item));
            helper.getView(R.id.rl_item_view).setOnClickListener(new FeedMemberCardClickListener(this, item));
        }

        switch (item.getItemType()) {
            case 1:
                // The angle stays 0 without learning state, so the ring starts from its resting
                // orientation.
                float angle = 0;
                if (item.getLearningState() != null) {
                    ImageLoadUtils.loadRoundImageView(activity, item.getLearningState().getBackgroundImage() + OssImageUtils.getSimpleResizeStyle(300, 300), (ImageView) helper.getView(R.id.iv_item_bg), ScreenUtils.dip2px(activity, 8));
                    // 按开始时间算出当前角度，20秒转一圈
                    long startTime = item.getLearningState().getStartTime();
                    long currentTime = System.currentTimeMillis();
                    long diff = currentTime - startTime;
                    // Only the phase within the current 20-second turn matters. For a start 47000
                    // ms ago: 47000 % 20000 = 7000, then 7000 * 360 / 20000 = 126 degrees. Integer
                    // division keeps the angle in whole degrees.
                    diff = diff % 20000;

                    long diffAngle = diff * 360 / 20000;

                    angle = diffAngle;
                }
                ImageView ivProcess = helper.getView(R.id.iv_learning_process);
                ViewGroup.LayoutParams layoutParams = ivProcess.getLayoutParams();
                layoutParams.width = SystemUtils.dip2px(45);
                layoutParams.height = SystemUtils.dip2px(45);

                TextView tvLearningStateDesc = (TextView) helper.getView(R.id.tv_learning_statuse);
                tvLearningStateDesc.setTextSize(8);

                // The previous animator is stored under the view's own id as the tag key.
                // Cancelling it first keeps two rotations from driving the same recycled
                // ImageView.
                Object prevCircleAnimator = ivProcess.getTag(R.id.iv_learning_process);
                if (prevCircleAnimator instanceof ObjectAnimator) {
                    ((ObjectAnimator) prevCircleAnimator).cancel();
                }
                // Spins from the computed phase through 359 degrees every 20 seconds, so the ring
                // position follows time since the learning start rather than time since the bind.
                ObjectAnimator bg_circle_iv_roadAna = ObjectAnimator.ofFloat(ivProcess, "rotation", angle, angle + 359).setDuration(20000);
                // 无限循环
                bg_circle_iv_roadAna.setRepeatCount(ValueAnimator.INFINITE);
                // 匀速
                bg_circle_iv_roadAna.setInterpolator(new LinearInterpolator());
                bg_circle_iv_roadAna.start();
                ivProcess.setTag(R.id.iv_learning_process, bg_circle_iv_roadAna);
                break;
            case 2:       // 正在睡眠
                if (item.getLearningState() != null) {
                    ImageLoadUtils.loadRoundImageView(activity, item.getLearningState().getBackgroundImage() + OssImageUtils.getSimpleResizeStyle(300, 300), (ImageView) helper.getView(R.id.iv_item_bg), ScreenUtils.dip2px(activity, 8));
                }

                ImageView ivSleepIv1 = helper.getView(R.id.iv_sleep_iv1);
                ViewGroup.LayoutParams ivSleepLayoutParams1 = ivSleepIv1.getLayoutParams();
                ivSleepLayoutParams1.width = SystemUtils.dip2px(45);
                ivSleepLayoutParams1.height = SystemUtils.dip2px(45);

                TextView tvZ1 = helper.getView(R.id.tv_z1);
                // The three z labels grow through 4, 6 and 8 sp with matching fixed widths;
                // setTextSize without a unit uses sp. Fresh LinearLayout params are built for
                // them, which assumes their parent is a LinearLayout.
                tvZ1.setTextSize(4);
                tvZ1.setLayoutParams(new LinearLayout.LayoutParams(SystemUtils.dip2px(4), ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView tvZ2 = helper.getView(R.id.tv_z2);
                tvZ2.setTextSize(6);
                tvZ2.setLayoutParams(new LinearLayout.LayoutParams(SystemUtils.dip2px(6), ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView tvZ3 = helper.getView(R.id.tv_z3);
                tvZ3.setTextSize(8);
                tvZ3.setLayoutParams(new LinearLayout.LayoutParams(SystemUtils.dip2px(8), ViewGroup.LayoutParams.WRAP_CONTENT));

                // The two sleep icons turn at different periods, 11 s here and 9 s below, so their
                // relative position keeps shifting.
                ObjectAnimator bg_sleep_iv_roadAna = ObjectAnimator.ofFloat(ivSleepIv1, "rotation", 0, 359).setDuration(11000);
                // 无限循环
                bg_sleep_iv_roadAna.setRepeatCount(ValueAnimator.INFINITE);
                // 匀速
                bg_sleep_iv_roadAna.setInterpolator(new LinearInterpolator());
                bg_sleep_iv_roadAna.start();

                ImageView ivSleepIv2 = helper.getView(R.id.iv_sleep_iv2);
                ViewGroup.LayoutParams ivSleepIv2LayoutParams = ivSleepIv2.getLayoutParams();
                ivSleepIv2LayoutParams.width = SystemUtils.dip2px(45);
                ivSleepIv2LayoutParams.height = SystemUtils.dip2px(45);
                ObjectAnimator bg_sleep_iv_roadAna2 = ObjectAnimator.ofFloat(ivSleepIv2, "rotation", 0, 359).setDuration(9000);
                // 无限循环
                bg_sleep_iv_roadAna2.setRepeatCount(ValueAnimator.INFINITE);
                // 匀速
                bg_sleep_iv_roadAna2.setInterpolator(new LinearInterpolator());
                bg_sleep_iv_roadAna2.start();
                break;
            case 3:
            case 4:
                if (item.getLearningState() != null) {
                    ImageLoadUtils.loadRoundImageView(activity, item.getLearningState().getBackgroundImage() + OssImageUtils.getSimpleResizeStyle(300, 300), (ImageView) helper.getView(R.id.iv_item_bg), ScreenUtils.dip2px(activity, 8));
                }

                // Fades the live dot from transparent to opaque once a second, jumping back to
                // transparent at each repeat.
                ObjectAnimator valAnimator = ObjectAnimator.ofFloat(helper.getView(R.id.v_video_learning_dot), "alpha", 0.0f, 1.0f).setDuration(1000);
                valAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valAnimator.setInterpolator(new LinearInterpolator());
                valAnimator.start();

                TextView tvVideoLearningStateDesc = (TextView) helper.getView(R.id.tv_learning_statuse);
                // These sizes use dp, unlike the sp sizes in cases 1 and 2, so they do not follow
                // the user's font scale.
                tvVideoLearningStateDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);

                TextView tvJoin = helper.getView(R.id.tv_join);
                // The null check lets a layout without a join label skip this sizing and avoid the
                // FrameLayout cast.
                if (tvJoin != null) {
                    FrameLayout.LayoutParams tvJoinLayoutParams = (FrameLayout.LayoutParams) tvJoin.getLayoutParams();
                    tvJoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
                    tvJoinLayoutParams.width = SystemUtils.dip2px(24);
                    tvJoinLayoutParams.height = SystemUtils.dip2px(16);
                }
                break;
            default:
                // Any other non-negative type clears the card click listener set above; the avatar
                // listener remains.
                helper.getView(R.id.rl_item_view).setOnClickListener(null);
                break;
        }
    }
}

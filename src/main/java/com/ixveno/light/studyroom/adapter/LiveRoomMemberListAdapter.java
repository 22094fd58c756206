/*
 * Binds LiveRoomUserBO items into member rows with an avatar, a name, the iv_roomer badge, and
 * add-friend and follow buttons. Each bind computes two flags: whether the user has userType 1,
 * and whether its id equals the logged-in uid from BaseApplication. Badge and button visibility is
 * set from these flags, and the follow button's style follows isFollow. The add-friend, follow and
 * avatar taps each get a new listener object built from this adapter and the item; the two button
 * listeners also get the holder.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.LiveRoomUserBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * Member rows with add-friend and follow actions.
 */
public class LiveRoomMemberListAdapter extends BaseQuickAdapter<LiveRoomUserBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    /**
     * Action callbacks for the row buttons. The field is package-private, so the listener objects
     * given this adapter can reach it.
     */
    OnMemberActionListener listener;

    public LiveRoomMemberListAdapter(@Nullable List<LiveRoomUserBO> data, OnMemberActionListener listener) {
        super(R.layout.fragment_live_room_member_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomUserBO item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_roomer = helper.getView(R.id.iv_roomer);
        LinearLayout ll_add_friend = helper.getView(R.id.ll_add_friend);
        ImageView iv_add_friend = helper.getView(R.id.iv_add_friend);
        TextView tv_add_friend = helper.getView(R.id.tv_add_friend);
        LinearLayout ll_add_follow = helper.getView(R.id.ll_add_follow);
        ImageView iv_add_follow = helper.getView(R.id.iv_add_follow);
        TextView tv_add_follow = helper.getView(R.id.tv_add_follow);
        TextView tv_status = helper.getView(R.id.tv_is_follower);

        // userType 1 selects the branch that puts the iv_roomer badge on the row.
        boolean isMc = (item.getUserType() == 1);
        boolean isFollow = (item.isFollow());

        // On the current user's own row, both branches below hide the action buttons.
        boolean isSelf = (item.getId() == BaseApplication.app.getUid());
        if(isMc) {
            // On an own row with userType 1, only the iv_roomer badge stays visible.
            if(isSelf) {
                ll_add_friend.setVisibility(View.GONE);
                ll_add_follow.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                iv_roomer.setVisibility(View.VISIBLE);
            }else {
                // After these calls, the row shows the badge and both buttons, with tv_status
                // hidden.
                ll_add_friend.setVisibility(View.VISIBLE);
                ll_add_follow.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.VISIBLE);
                iv_roomer.setVisibility(View.VISIBLE);
                //管理无论是不是粉丝都是显示加好友和加关注
                tv_status.setVisibility(View.GONE);
                ll_add_friend.setVisibility(View.VISIBLE);
                ll_add_follow.setVisibility(View.VISIBLE);
                ll_add_friend.setEnabled(true);
                iv_add_friend.setVisibility(View.VISIBLE);
                tv_add_friend.setText(R.string.str_main_daoyou);
                ll_add_friend.setOnClickListener(new LiveRoomMemberAddFriendListener(this, item,helper));
                // When followed, the button is centred with the e5e5e5 background, no icon and the
                // followed text. Otherwise it uses the 3195fa background with the icon and the
                // follow text.
                if (isFollow) {
                    ll_add_follow.setGravity(Gravity.CENTER);
                    ll_add_follow.setBackgroundResource(R.drawable.rectangle_1000dp_bg_e5e5e5);
                    iv_add_follow.setVisibility(View.GONE);
                    tv_add_follow.setText(R.string.str_followed);
                } else {
                    ll_add_follow.setGravity(Gravity.CENTER_VERTICAL);
                    ll_add_follow.setBackgroundResource(R.drawable.rectangle_1000dp_bg_3195fa);
                    iv_add_follow.setVisibility(View.VISIBLE);
                    tv_add_follow.setText(R.string.str_main_follow);
                }
                // isFollow is passed by value, so the listener keeps this bind's status until the
                // row is bound again.
                ll_add_follow.setOnClickListener(new LiveRoomMemberFollowListener(this, isFollow, item,helper));
            }
        }else {
            //其他无论是不是粉丝都是显示加好友和加关注
            iv_roomer.setVisibility(View.INVISIBLE);
            tv_status.setVisibility(View.GONE);
            ll_add_friend.setVisibility(View.VISIBLE);
            ll_add_follow.setVisibility(View.VISIBLE);
            ll_add_friend.setEnabled(true);
            iv_add_friend.setVisibility(View.VISIBLE);
            tv_add_friend.setText(R.string.str_main_daoyou);
            ll_add_friend.setOnClickListener(new LiveRoomMemberAddFriendListener(this, item,helper));
            if (isFollow) {
                ll_add_follow.setGravity(Gravity.CENTER);
                ll_add_follow.setBackgroundResource(R.drawable.rectangle_1000dp_bg_e5e5e5);
                iv_add_follow.setVisibility(View.GONE);
                tv_add_follow.setText(R.string.str_followed);
            } else {
                ll_add_follow.setGravity(Gravity.CENTER_VERTICAL);
                ll_add_follow.setBackgroundResource(R.drawable.rectangle_1000dp_bg_3195fa);
                iv_add_follow.setVisibility(View.VISIBLE);
                tv_add_follow.setText(R.string.str_main_follow);
            }
            ll_add_follow.setOnClickListener(new LiveRoomMemberFollowListener(this, isFollow, item,helper));
            // The own-row check runs after the buttons are set up. It then hides the buttons and
            // the badge with GONE.
            if (isSelf) {
                ll_add_friend.setVisibility(View.GONE);
                ll_add_follow.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                iv_roomer.setVisibility(View.GONE);
            }
        }
        // The avatar listener is set on every row, including the user's own.
        iv_avatar.setOnClickListener(new LiveRoomMemberAvatarClickListener(this, item));
        String avatar = item.getAvatar();
        ImageLoadUtils.loadCircleAvatarImageView(getContext(), avatar, iv_avatar);
        // Prefixing "" turns a null name result into the text "null".
        tv_name.setText(""+MemoNameUtils.getName(item.getNickname(), item.getId()));
    }

    /**
     * Host callbacks handed in at construction. follow also takes the follow status as a boolean.
     */
    public interface OnMemberActionListener {
        void follow(boolean currentFollowStatus, LiveRoomUserBO item,int position);

        void addFriend(LiveRoomUserBO item,int position);

        void clickAvatar(int position);
    }
}

/*
 * Binds a discussion group row: member count, group avatar, title, description, and the friend's
 * avatar and nickname. The group avatar and title open the group chat through two different
 * listeners. The friend's avatar and nickname each open member pages through their own listeners.
 * Images load with the application context from BaseApplication.app.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.group.bean.MyJoinGroupBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * 消息讨论组
 */
public class DisscussionGroupFriendAdapter extends BaseAdapter<MyJoinGroupBean.GroupListBean, BaseViewHolder> {


    Activity activity;

    public DisscussionGroupFriendAdapter(Activity activity, @Nullable List<MyJoinGroupBean.GroupListBean> data) {
        super(R.layout.item_disscussion_group, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJoinGroupBean.GroupListBean item) {
        // The count is turned into a String so the CharSequence overload of setText is used, not
        // the one that treats an int as a string resource id.
        helper.setText(R.id.item_discussion_group_num,item.getGroupInfo().getMemberCount()+"");
        ImageView groupAvatarView = helper.getView(R.id.item_discussion_group_img);
        ImageLoadUtils.loadImageView(BaseApplication.app,item.getGroupInfo().getAvatarFile(),groupAvatarView);
        groupAvatarView.setOnClickListener(new GroupChatOpenListener(this,item));
        TextView groupTitleView = helper.getView(R.id.item_discussion_group_title);
        groupTitleView.setText(item.getGroupInfo().getName());
        groupTitleView.setOnClickListener(new GroupChatEnterListener(this,item));
        // TextUtils.isEmpty treats null and "" the same, so both show the "暂无描述" placeholder.
        helper.setText(R.id.item_discussion_group_describe,TextUtils.isEmpty(item.getGroupInfo().getGroupDesc()) ? "群简介：暂无描述" : "群简介："+item.getGroupInfo().getGroupDesc());
        ImageView friendAvatarView = helper.getView(R.id.item_discussion_group_img2);
        ImageLoadUtils.loadImageView(BaseApplication.app,item.getFriendUserInfo().getAvatar(),friendAvatarView);
        friendAvatarView.setOnClickListener(new DiscussionMemberHomeListener(this,item));
        TextView friendNameView = helper.getView(R.id.item_discussion_group_people);
        friendNameView.setText(item.getFriendUserInfo().getNickname());
        friendNameView.setOnClickListener(new DiscussionMemberProfileListener(this,item));
    }
}

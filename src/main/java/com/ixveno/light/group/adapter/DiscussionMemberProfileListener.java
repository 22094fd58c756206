/*
 * Starts UserHomePageActivity for the friend in a discussion-group row. It passes the friend's
 * user id and the joined-discussion-group-member statistics source. The intent matches
 * DiscussionMemberHomeListener's, so the two open the same page.
 */
package com.ixveno.light.group.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.group.bean.MyJoinGroupBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// 用户主页跳转
class DiscussionMemberProfileListener extends NoDoubleClickListener {
    final DisscussionGroupFriendAdapter adapter;
    final MyJoinGroupBean.GroupListBean groupBean;

    DiscussionMemberProfileListener(DisscussionGroupFriendAdapter adapter, MyJoinGroupBean.GroupListBean groupListBean) {
        this.adapter = adapter;
        this.groupBean = groupListBean;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity, UserHomePageActivity.class);
        // getFriendUserInfo must be non-null, because its id is read without a check.
        intent.putExtra("USER_ID", this.groupBean.getFriendUserInfo().getId());
        intent.putExtra("STATISTICS_SOURCE", "from_joined_discussion_group_member");
        this.adapter.activity.startActivity(intent);
    }
}

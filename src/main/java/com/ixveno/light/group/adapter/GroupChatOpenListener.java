/*
 * Starts the team chat screen through TeamHelper2 for the group in a DisscussionGroupFriendAdapter
 * row. It passes type 1 with the group id and team id, the same call GroupChatEnterListener makes.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.light.group.bean.MyJoinGroupBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.TeamHelper2;

// 打开群聊页面
class GroupChatOpenListener extends NoDoubleClickListener {
    final DisscussionGroupFriendAdapter adapter;
    final MyJoinGroupBean.GroupListBean groupBean;

    GroupChatOpenListener(DisscussionGroupFriendAdapter adapter, MyJoinGroupBean.GroupListBean groupListBean) {
        this.adapter = adapter;
        this.groupBean = groupListBean;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        DisscussionGroupFriendAdapter disscussionGroupFriendAdapter = this.adapter;
        // getGroupInfo is read without a null check.
        TeamHelper2.startTeamActivity(disscussionGroupFriendAdapter.activity, 1, this.groupBean.getGroupInfo().getId(), this.groupBean.getGroupInfo().getTeamID());
    }
}

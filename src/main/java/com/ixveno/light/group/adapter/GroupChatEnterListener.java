/*
 * Opens the team chat for a joined discussion group on click. It passes the adapter's activity,
 * the type value 1, the group's numeric id, and its team id to TeamHelper2. groupBean's group info
 * must be non-null.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.light.group.bean.MyJoinGroupBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.TeamHelper2;

// 进入群聊页面
class GroupChatEnterListener extends NoDoubleClickListener {
    final DisscussionGroupFriendAdapter adapter;
    final MyJoinGroupBean.GroupListBean groupBean;

    GroupChatEnterListener(DisscussionGroupFriendAdapter adapter, MyJoinGroupBean.GroupListBean groupListBean) {
        this.adapter = adapter;
        this.groupBean = groupListBean;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        DisscussionGroupFriendAdapter disscussionGroupFriendAdapter = this.adapter;
        TeamHelper2.startTeamActivity(disscussionGroupFriendAdapter.activity, 1, this.groupBean.getGroupInfo().getId(), this.groupBean.getGroupInfo().getTeamID());
    }
}

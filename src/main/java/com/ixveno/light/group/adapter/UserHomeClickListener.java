package com.ixveno.light.group.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.group.bean.MyJoinGroupBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Handles a tap on a friend entry from ClockGroupFriendAdapter by opening that friend's home page.
 */
class UserHomeClickListener extends NoDoubleClickListener {
    final MyJoinGroupBean.GroupListBean bean;
    final ClockGroupFriendAdapter adapter;
    UserHomeClickListener(ClockGroupFriendAdapter adapter, MyJoinGroupBean.GroupListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // An explicit intent to the home page activity carries the friend's user id and a fixed
        // statistics source string.
        Intent intent = new Intent();
        intent.setClass(adapter.activity, UserHomePageActivity.class);
        // The bound group must have friend user info, or this lookup throws.
        intent.putExtra("USER_ID", bean.getFriendUserInfo().getId());
        intent.putExtra("STATISTICS_SOURCE", "from_joined_check_in_group_member");
        // Started from the adapter's activity, so the home page opens on top of it.
        adapter.activity.startActivity(intent);
    }
}

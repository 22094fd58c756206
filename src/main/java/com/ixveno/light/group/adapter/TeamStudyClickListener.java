/*
 * Handles a tap on a joined-group card from ClockGroupFriendAdapter. It records the page source
 * and opens the team screen for the bound group, using the adapter's activity.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.light.group.bean.MyJoinGroupBean;
import com.ixveno.lightlibrary.analytics.PageSourceHolder;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.TeamHelper2;

class TeamStudyClickListener extends NoDoubleClickListener {
    final MyJoinGroupBean.GroupListBean bean;
    final ClockGroupFriendAdapter adapter;

    TeamStudyClickListener(ClockGroupFriendAdapter adapter, MyJoinGroupBean.GroupListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The static page source is set before navigation, so it is already in place when the team
        // screen starts.
        PageSourceHolder.pageSource = "一起打卡页";
        // The bound group's id and team ID both come from its group info, which must be non-null.
        TeamHelper2.startTeamActivity(adapter.activity, 2, bean.getGroupInfo().getId(), bean.getGroupInfo().getTeamID());
    }
}

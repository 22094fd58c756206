/*
 * On click, records the profile page's dynamic feed as the page source and opens the team screen
 * for the given group with mode value 3.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.analytics.PageSourceHolder;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.TeamHelper2;

class DynamicGroupTeamClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;

    final GroupInfoBO groupInfo;

    DynamicGroupTeamClickListener(DynamicAdapter dynamicAdapter, GroupInfoBO groupInfoBO) {
        adapter = dynamicAdapter;

        this.groupInfo = groupInfoBO;
    }

    @Override
    public void onClick(View view) {
        PageSourceHolder.pageSource = "个人主页-动态";
        // Differs from the group-info listener only in passing 3 instead of 2 as the mode.
        TeamHelper2.startTeamActivity(adapter.getContext(), 3, this.groupInfo.getId(), this.groupInfo.getTeamID(), true);
    }
}

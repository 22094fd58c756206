/*
 * On click, tags the navigation as coming from the profile page's dynamic feed and opens the team
 * screen for the given group with mode value 2.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.analytics.PageSourceHolder;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.TeamHelper2;

class DynamicGroupInfoClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;

    final GroupInfoBO groupInfo;

    DynamicGroupInfoClickListener(DynamicAdapter dynamicAdapter, GroupInfoBO groupInfoBO) {
        adapter = dynamicAdapter;

        this.groupInfo = groupInfoBO;
    }

    @Override
    public void onClick(View view) {
        // Set before navigating, so code that later reads this shared static sees this origin.
        PageSourceHolder.pageSource = "个人主页-动态";
        TeamHelper2.startTeamActivity(adapter.getContext(), 2, this.groupInfo.getId(), this.groupInfo.getTeamID(), true);
    }
}

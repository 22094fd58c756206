/*
 * Opens the team screen for a group on click, after first storing a fixed page-source label in the
 * shared PageSourceHolder field.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.analytics.PageSourceHolder;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.TeamHelper2;

class GroupTeamClickListener implements View.OnClickListener{
    final DynamicAdapter adapter;
    final GroupInfoBO groupInfo;

    GroupTeamClickListener(DynamicAdapter adapterVar, GroupInfoBO groupInfoBO) {
        this.adapter = adapterVar;
        this.groupInfo = groupInfoBO;
    }

    @Override
    public void onClick(View view) {
                PageSourceHolder.pageSource = "个人主页-动态";
                // getId() is unboxed with intValue(), so a null id throws NullPointerException.
                TeamHelper2.startTeamActivity(this.adapter.getContext(), 1, groupInfo.getId().intValue(), groupInfo.getTeamID(), true);
    }
}

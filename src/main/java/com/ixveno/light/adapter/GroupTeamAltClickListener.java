package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.util.TeamHelper2;

/**
 * Opens the team activity for the bound group, passing 2 as the second argument.
 * GroupFeedTeamClickListener passes 1.
 */
class GroupTeamAltClickListener implements View.OnClickListener {
    GroupTeamAltClickListener(DynamicAdapter adapter, GroupData groupData) {
        this.adapter=adapter;
        this.groupData=groupData;
    }
    final DynamicAdapter adapter;
    final GroupData groupData;

    @Override
    public void onClick(View v) {
        TeamHelper2.startTeamActivity(adapter.getContext(), 2, groupData.getGroupInfo().getId(), groupData.getGroupInfo().getTeamID(), true);
    }
}

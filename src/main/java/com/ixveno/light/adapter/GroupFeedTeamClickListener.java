/*
 * Click handler that opens the team activity through TeamHelper2 for the bound group. It passes
 * the group id, the team id, 1 as the second argument and true; GroupTeamAltClickListener passes 2
 * instead.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.util.TeamHelper2;

class GroupFeedTeamClickListener implements View.OnClickListener {
    GroupFeedTeamClickListener(DynamicAdapter adapter, GroupData groupData) {
        this.adapter=adapter;
        this.groupData=groupData;
    }
    final DynamicAdapter adapter;
    final GroupData groupData;
    @Override
    public void onClick(View v) {
        TeamHelper2.startTeamActivity(adapter.getContext(), 1, groupData.getGroupInfo().getId(), groupData.getGroupInfo().getTeamID(), true);
    }
}

/*
 * On click, opens the team screen for a feed group entry, passing the adapter's context, mode
 * value 3, the group's id and team id, and true.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.util.TeamHelper2;

class DynamicGroupDataClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;

    final GroupData groupData;

    DynamicGroupDataClickListener(DynamicAdapter dynamicAdapter, GroupData groupData) {
        adapter = dynamicAdapter;

        this.groupData = groupData;
    }

    @Override
    public void onClick(View view) {
        // Both ids are read from the group info at click time.
        TeamHelper2.startTeamActivity(adapter.getContext(), 3, this.groupData.getGroupInfo().getId(), this.groupData.getGroupInfo().getTeamID(), true);
    }
}

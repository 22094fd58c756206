/*
 * Opens the tapped group from the horizontal created-groups header list through TeamHelper2,
 * passing its type, id, team id and false. The group id is read as an int.
 */
package com.ixveno.light.group.activity.contract;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.lightlibrary.util.TeamHelper2;

class HeaderGroupItemClickListener implements OnItemClickListener {
    final ContractGroupActivity activity;

    HeaderGroupItemClickListener(ContractGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position with no data item gives null here, and returning avoids dereferencing it
        // three times below.
        if (activity.headerAdapter.getItem(position) == null) {
            return;
        }
        TeamHelper2.startTeamActivity(
                activity,
                activity.headerAdapter.getItem(position).getGroupInfo().getType(),
                activity.headerAdapter.getItem(position).getGroupInfo().getId().intValue(),
                activity.headerAdapter.getItem(position).getGroupInfo().getTeamID(),
                false);
    }
}

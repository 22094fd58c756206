/*
 * Opens the tapped group from the header strip through TeamHelper2, passing its type, id, team id
 * and false.
 */
package com.ixveno.light.group.activity.clock;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.lightlibrary.util.TeamHelper2;

class SearchGroupItemClickListener implements OnItemClickListener {
    final ClockGroupActivity activity;

    SearchGroupItemClickListener(ClockGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on a position with no item are ignored; getItem is read again for each argument.
        if (activity.searchAdapter.getItem(position)  != null){
            TeamHelper2.startTeamActivity(activity, activity.searchAdapter.getItem(position).getGroupInfo().getType(), activity.searchAdapter.getItem(position).getGroupInfo().getId().intValue(), activity.searchAdapter.getItem(position).getGroupInfo().getTeamID(), false);

        }

    }
}

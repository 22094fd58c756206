/*
 * Opens the team detail screen for a channel row. Only channels of type 0 are handled, and any
 * other type does nothing. The first locally stored IMTeam for the channel's team id supplies the
 * team type, group id, team id, and name.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.db.entity.TeamChannel;
import com.ixveno.lightlibrary.util.TeamHelper2;

// 群详情
class TeamChannelDetailClickListener extends NoDoubleClickListener {
    final TeamChannelListAdapter adapter;

    TeamChannelDetailClickListener(TeamChannelListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        // The clicked view's tag must hold a TeamChannel, otherwise the cast fails.
        TeamChannel channel = (TeamChannel) v.getTag();
        if (channel.getType() == 0) {
            IMTeam firstTeam = IMTeamDaoImpl.getInstance().getFirstIMTeam(channel.getTeamId());
            // If no local team record exists, the click does nothing.
            if (firstTeam != null) {
                // Uses the application as the context rather than the adapter's activity.
                TeamHelper2.startTeamDetailActivity(BaseApplication.app, firstTeam.getTeamType(), firstTeam.getGroupID(), firstTeam.getTeamID(), firstTeam.getName());
            }
        }
    }
}

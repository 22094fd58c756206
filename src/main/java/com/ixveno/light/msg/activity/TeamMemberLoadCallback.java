/*
 * Reacts to the team member data load for a LoadState. On success it marks the state loaded and
 * asks the owning activity to load its data. A failure changes nothing.
 */
package com.ixveno.light.msg.activity;

import com.netease.nim.uikit.business.contact.core.provider.TeamMemberDataProvider;

class TeamMemberLoadCallback implements TeamMemberDataProvider.LoadTeamMemberCallback{
    final NimContactSelectActivity.LoadState owner;
    TeamMemberLoadCallback(NimContactSelectActivity.LoadState loadState) {
        this.owner = loadState;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            owner.loaded = true;
            owner.activity.loadData();
        }

    }
}

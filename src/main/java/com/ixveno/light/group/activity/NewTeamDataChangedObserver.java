/*
 * Forwards team-change events to NewTeamActivity, but only for the team it currently shows,
 * matched by id. Events arriving while activity.team is null are dropped.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

class NewTeamDataChangedObserver implements TeamDataChangedObserver {

    final NewTeamActivity activity;

    NewTeamDataChangedObserver(NewTeamActivity newTeamActivity) {
        this.activity = newTeamActivity;
    }

    @Override
    public void onRemoveTeam(Team team) {
        if (team == null || activity.team == null) {
            return;
        }
        if (team.getId().equals(activity.team.getId())) {
            // A removed team also goes to updateTeamInfo, so that method handles removal and
            // update alike.
            activity.updateTeamInfo(team);
        }
    }

    @Override
    public void onUpdateTeams(List<? extends Team> teams) {
        if (activity.team == null) {
            return;
        }
        for (Team t : teams) {
            if (t.getId().equals(activity.team.getId())) {
                activity.updateTeamInfo(t);
                // Stops at the first matching id, so a duplicate id in the list triggers only one
                // update.
                return;
            }
        }
    }

}

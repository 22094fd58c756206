/*
 * Keeps the report screen in step with team changes from the chat UI kit. Two kinds of change are
 * passed to updateTeamInfo: removal of the team whose id equals the activity's teamID, and an
 * update whose id matches the activity's current team object.
 */
package com.ixveno.light.report.activity;

import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nimlib.sdk.team.model.Team;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * 群变动监听
 */
public final class ReportTeamDataObserver implements TeamDataChangedObserver {
    final ReportSelectTeamMessageActivity activity;

    @Override
    public void onRemoveTeam(Team t) {
        if (t == null) {
            return;
        }

        // Removal matches on the teamID field, while updates match on the id of the team object.
        if (Intrinsics.areEqual(t.getId(), this.activity.teamID)) {
            this.activity.updateTeamInfo(t);
        }

    }

    @Override
    public void onUpdateTeams(List<? extends Team> teams) {
        Intrinsics.checkParameterIsNotNull(teams, "teams");
        // Without a loaded team there is nothing to compare against, so every update is dropped.
        if (this.activity.team == null) {
            return;
        }

        Iterator<? extends Team> iterator = teams.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                return;
            }

            Team t = iterator.next();
            String id = t.getId();
            Team currentTeam = this.activity.team;
            if (currentTeam == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (Intrinsics.areEqual(id, currentTeam.getId())) {
                this.activity.updateTeamInfo(t);
                // Only the first matching team in the list is applied.
                break;
            }
        }

    }

    ReportTeamDataObserver(ReportSelectTeamMessageActivity activity) {
        this.activity = activity;
    }
}

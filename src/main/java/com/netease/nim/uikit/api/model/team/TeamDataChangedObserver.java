/*
 * Callbacks for teams that were updated, as a batch, or removed.
 */
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamDataChangedObserver {
    void onUpdateTeams(List<? extends Team> teams);

    void onRemoveTeam(Team team);
}

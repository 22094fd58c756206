/*
 * Keeps TeamChatActivity's team data current from team change notifications. A removed team whose
 * id equals the activity's teamID is handed to updateTeamInfo. So is the first updated team whose
 * id matches the loaded team.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nimlib.sdk.team.model.Team;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

public final class TeamChatTeamObserver implements TeamDataChangedObserver {
  final TeamChatActivity activity;

  TeamChatTeamObserver(TeamChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRemoveTeam(@Nullable Team team) {
    if (team == null) {
      return;
    }
    // Notifications about other teams are ignored, and a null team returns early.
    if (Intrinsics.areEqual(team.getId(), activity.teamID)) {
      activity.updateTeamInfo(team);
    }

  }

  @Override
  public void onUpdateTeams(@NotNull List<? extends Team> teams) {
    Intrinsics.checkParameterIsNotNull(teams, "teams");
    // With no team loaded yet there is no id to match, so updates are ignored.
    if (activity.team != null) {

    } else {
      return;
    }

    Iterator iterator = teams.iterator();


    Team team;
    // Scans until the first id match. If the list is empty or nothing matches, the method returns
    // without updating.
    do {
      if (!iterator.hasNext()) {
        return;
      }

      team = (Team) iterator.next();
    } while (!Intrinsics.areEqual(team.getId(), activity.team.getId()));

    activity.updateTeamInfo(team);

  }
}

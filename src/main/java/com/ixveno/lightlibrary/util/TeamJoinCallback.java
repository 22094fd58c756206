/*
 * Routes the result of a team lookup. The constructor builds the member callback once, from the
 * same team id, group id and type. Each outcome either forwards to that callback or opens the
 * invite screen with the stored values.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * Handles the team lookup of TeamHelper2.startNewTeamActivity: members and a dissolved team are
 * handled as in TeamJoinCallback2; everyone else goes to the invite screen, which also gets the
 * team name.
 */
final class TeamJoinCallback implements RequestCallback<Team> {

    private final TeamJoinCallback2 memberCallback;
    private final String teamId;
    private final int groupId;
    private final int teamType;
    private final String teamName;

    TeamJoinCallback(Context context, String teamId, int groupId, int teamType, String teamName) {
        this.memberCallback = new TeamJoinCallback2(context, teamId, groupId, teamType, false);
        this.teamId = teamId;
        this.groupId = groupId;
        this.teamType = teamType;
        this.teamName = teamName;
    }

    @Override
    public void onSuccess(Team team) {
        // A null team is treated like a team the user is not in, so it goes to the invite screen.
        if (team != null && team.isMyTeam()) {
            memberCallback.onSuccess(team);
        } else {
            TeamHelper2.startTeamInviteActivity(teamType, groupId, teamId, null, teamName);
        }
    }

    @Override
    public void onFailed(int code) {
        // Only code 803 reaches the member callback's failure handling; every other failure code
        // opens the invite screen.
        if (code == 803) {
            memberCallback.onFailed(code);
        } else {
            TeamHelper2.startTeamInviteActivity(teamType, groupId, teamId, null, teamName);
        }
    }

    @Override
    public void onException(Throwable exception) {
        // A thrown lookup also opens the invite screen, with the same arguments as the other two
        // invite paths, null included.
        TeamHelper2.startTeamInviteActivity(teamType, groupId, teamId, null, teamName);
    }
}

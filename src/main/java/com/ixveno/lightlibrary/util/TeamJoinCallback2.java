/*
 * Decides where to go once a request that yields a Team completes. The callback opens a chat
 * screen through RouterUtils only when the team is non-null, isMyTeam is true and
 * LoginUtils2.login returns false. On that path it reads a saved new-message flag and passes the
 * group and team details along. Error code 803 shows a toast instead. A true login result opens
 * nothing. Every other outcome opens the team invite screen with the captured type, group and team
 * ids.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.manager.LoginUtils2;

import java.util.HashMap;

final class TeamJoinCallback2 implements RequestCallback<Team> {

    final Context context;
    final String teamId;
    final int groupId;
    final int teamType;
    final boolean groupToDynamic;

    TeamJoinCallback2(Context context, String teamId, int groupId, int teamType, boolean groupToDynamic) {
        this.context = context;
        this.teamId = teamId;
        this.groupId = groupId;
        this.teamType = teamType;
        this.groupToDynamic = groupToDynamic;
    }

    @Override
    public void onSuccess(Team param) {
        if (null != param) {
            if (param.isMyTeam()) {

                // When login returns true the callback stops here and opens no screen.
                if (LoginUtils2.login(context)) {
                    return;
                }
                // The flag is keyed by team id joined to the current user's uid, so each user
                // keeps a separate value per team. It defaults to false.
                boolean hasNewMsg = SpUtils.getBoolean("SP_NEW_MESSAGR", teamId + BaseApplication.app.getUid(),
                        false);

                HashMap<String, Object> params = new HashMap<>();
                params.put("GROUP_ID", groupId);
                params.put("team_id", teamId);
                params.put("TEAM_TYPE", teamType);
                params.put("has_new_msg", hasNewMsg);
                params.put("GROUP_TO_DYNAMIC", groupToDynamic);
                // Types 1 and 2 route to "ACTIVITY_TEAM_CHAT", and any other value, for example 0
                // or 3, routes to "activity_new_team".
                if (teamType == 1 || teamType == 2) {
                    RouterUtils.open(context, "ACTIVITY_TEAM_CHAT", params);
                } else {
                    RouterUtils.open(context, "activity_new_team", params);
                }
            } else {
                NetworkClickHandler.startTeamInviteActivity(teamType, groupId, teamId, null, null);
            }
        } else {
            NetworkClickHandler.startTeamInviteActivity(teamType, groupId, teamId, null, null);
        }
    }

    @Override
    public void onFailed(int code) {
        // Code 803 shows a toast saying the group has been dissolved rather than the invite
        // screen.
        if (code == 803) {
            BaseApplication.app.showToast("该群已解散", false);
        } else {
            NetworkClickHandler.startTeamInviteActivity(teamType, groupId, teamId, null, null);
        }
    }

    @Override
    public void onException(Throwable exception) {
        NetworkClickHandler.startTeamInviteActivity(teamType, groupId, teamId, null, null);
    }

}

// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;

public interface TeamService {
    AbortableFuture<Team> queryTeam(String teamId);

    Team queryTeamBlock(String teamId);

    AbortableFuture<Team> searchTeam(String teamId);

    AbortableFuture<List<TeamMember>> queryMemberList(String teamId);

    AbortableFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);

    AbortableFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType);

    AbortableFuture<Void> muteTeamMember(String teamId, String account, boolean mute);

    AbortableFuture<Void> removeMember(String teamId, String account);

    AbortableFuture<Void> quitTeam(String teamId);

    AbortableFuture<Void> dismissTeam(String teamId);
}

/*
 * Callbacks for team members that were updated or removed, each delivered as a list of members.
 */
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamMemberDataChangedObserver {
    void onUpdateTeamMember(List<? extends TeamMember> members);

    void onRemoveTeamMember(List<? extends TeamMember> members);
}

/*
 * Watches team member changes for TeamChatActivity. A member update makes the chat's message
 * fragment redraw its list. Member removals are accepted and ignored.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.ixveno.light.msg.fragment.YunXinMessageFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class TeamChatMemberObserver implements TeamMemberDataChangedObserver {
  final TeamChatActivity activity;

  TeamChatMemberObserver(TeamChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUpdateTeamMember(@NotNull List<? extends TeamMember> members) {
    // Kotlin's null check throws if the list passed in is null.
    Intrinsics.checkParameterIsNotNull(members, "members");
    // Before the message fragment exists there is nothing to redraw, so the update is dropped.
    if (activity.teamMessageFragment != null) {
      YunXinMessageFragment fragment = activity.teamMessageFragment;

      if (fragment != null) {

      } else {
        return;
      }

      fragment.refreshMessageList();
    }

  }

  @Override
  public void onRemoveTeamMember(@NotNull List<? extends TeamMember> member) {
    Intrinsics.checkParameterIsNotNull(member, "member");

  }
}

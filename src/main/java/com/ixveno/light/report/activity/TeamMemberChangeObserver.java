/*
 * Watches team member changes for the message selection screen. Removals are ignored, and updates
 * refresh the embedded team message list so it shows the changed member data.
 */
package com.ixveno.light.report.activity;

import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.ixveno.light.msg.fragment.YunXinMessageFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TeamMemberChangeObserver implements TeamMemberDataChangedObserver {
   final ReportSelectTeamMessageActivity activity;

   TeamMemberChangeObserver(ReportSelectTeamMessageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRemoveTeamMember(List<? extends TeamMember> member) {
      // Only checks that the list is non-null. A null list throws, and any other list is ignored.
      Intrinsics.checkParameterIsNotNull(member, "member");
   }

   @Override
   public void onUpdateTeamMember(List<? extends TeamMember> members) {
      Intrinsics.checkParameterIsNotNull(members, "members");
      // If no message fragment is attached, there is nothing to refresh, so the update is dropped.
      if (activity.teamMessageFragment != null) {
         YunXinMessageFragment fragment = activity.teamMessageFragment;
         if (fragment != null) {
            fragment.refreshMessageList();
         } else {
            Intrinsics.throwNpe();
         }
      }

   }
}

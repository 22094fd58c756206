/*
 * Acts on the answer to whether the current user already belongs to the team named in a
 * team-invite attachment. A non-member gets the invite screen with the team's title and image. A
 * member goes straight to the team detail screen.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.TeamHelper2;

class NewTeamInviteListener implements IMUtils.OnMyTeamListener {
  final NewTeamActivity activity;
  final TeamInvitedMessageAttachment attachment;

  NewTeamInviteListener(NewTeamActivity activity, TeamInvitedMessageAttachment attachment) {
    this.activity = activity;
    this.attachment = attachment;
  }

  @Override
  public void isMyTeam(boolean myTeam) {
    // Group id and team type are cast to int before being passed on.
    int groupID = (int) attachment.getGroupID();
    int teamType = (int) attachment.getTeamType();
    String teamId = attachment.getTeamID();
    String titleStr = attachment.getTitleStr();
    if (!myTeam) {
      String imageUrl = attachment.getImageUrl();
      // Both screens are started from the application context, not from the activity held here.
      TeamHelper2.startTeamInviteActivity(BaseApplication.app, teamType, titleStr, imageUrl, groupID, teamId);
    } else {
      TeamHelper2.startTeamDetailActivity(BaseApplication.app, teamType, groupID, teamId, titleStr);
    }

  }
}

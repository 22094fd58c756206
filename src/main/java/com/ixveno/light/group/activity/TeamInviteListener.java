/*
 * Acts on the IM layer's answer to whether the user is already in the team named by an invite
 * attachment. A member goes to the team detail screen. A non-member goes to the invite screen with
 * the team's title and image. Both screens are started from the application context.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.TeamHelper2;

public final class TeamInviteListener implements IMUtils.OnMyTeamListener {
  final TeamInvitedMessageAttachment attachment;

  TeamInviteListener(TeamInvitedMessageAttachment attachment) {
    this.attachment = attachment;
  }

  @Override
  public void isMyTeam(boolean myTeam) {
    int groupID = (int) this.attachment.getGroupID();
    int teamType = (int) this.attachment.getTeamType();
    String teamId = this.attachment.getTeamID();
    String titleStr = this.attachment.getTitleStr();
    if (!myTeam) {
      String imageUrl = this.attachment.getImageUrl();
      // The title is read again here; it is the same getter as titleStr above.
      String title = this.attachment.getTitleStr();
      TeamHelper2.startTeamInviteActivity(BaseApplication.app, teamType, title, imageUrl, groupID, teamId);
    } else {
      TeamHelper2.startTeamDetailActivity(BaseApplication.app, teamType, groupID, teamId, titleStr);
    }

  }
}

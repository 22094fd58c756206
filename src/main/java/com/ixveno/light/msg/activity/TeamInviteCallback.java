/*
 * Handles a tap on a team invitation once it is known whether the user already belongs to that
 * team. Non-members get the invite screen, including the invite image; members go straight to the
 * team detail screen. Both paths use the attachment's group id, type, number and title, and
 * afterwards mark the page source as friend chat.
 */
package com.ixveno.light.msg.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.PageSourceHolder;
import com.ixveno.lightlibrary.util.TeamHelper2;

class TeamInviteCallback implements IMUtils.OnMyTeamListener {

    final P2PConversationActivity activity;
    final TeamInvitedMessageAttachment attachment;

    TeamInviteCallback(P2PConversationActivity activity, TeamInvitedMessageAttachment attachment) {
        this.activity = activity;
        this.attachment = attachment;
    }

    @Override
    public void isMyTeam(boolean isMyTeam) {
        // Group id and team type are narrowed with an int cast, so values outside the int range do
        // not survive.
        int groupId = (int) attachment.getGroupID();
        int teamType = (int) attachment.getTeamType();
        String teamNumber = attachment.getTeamID();
        String teamName = attachment.getTitleStr();

        if (!isMyTeam) {
            String imageUrl = attachment.getImageUrl();
            // Started from the application context rather than the conversation activity.
            TeamHelper2.startTeamInviteActivity(BaseApplication.app, teamType, teamName,
                    imageUrl, groupId, teamNumber);
        } else {
            TeamHelper2.startTeamDetailActivity(BaseApplication.app, teamType, groupId, teamNumber, teamName);
        }
        // Set on both paths after the start call, labelling the source as "friend chat".
        PageSourceHolder.pageSource = "好友聊天";
    }
}

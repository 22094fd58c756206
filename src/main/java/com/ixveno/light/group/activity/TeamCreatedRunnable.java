/*
 * Completes the flow after a team is created. It opens the team detail screen for the new group,
 * sends a broadcast for receivers of the team-creator close action, and mutes notifications for
 * the new team through the NIM TeamService.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.ixveno.light.group.bean.CreateGroupBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.TeamHelper2;

class TeamCreatedRunnable implements Runnable {
    final CreateGroupCallback owner;
    final CreateGroupBO groupBO;

    TeamCreatedRunnable(CreateGroupCallback createGroupCallback, CreateGroupBO createGroupBO) {
        this.owner = createGroupCallback;
        this.groupBO = createGroupBO;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The application context is used, so starting the detail screen does not depend on the
        // creating activity. A null group id throws while being unboxed, before anything else
        // runs.
        TeamHelper2.startTeamDetailActivity(BaseApplication.app, 1, this.groupBO.getGroupInfoBO().getId().intValue(), this.groupBO.getGroupInfoBO().getTeamID(), this.groupBO.getGroupInfoBO().getName(), true);
        this.owner.activity.sendBroadcast(new Intent("lightCLOSE_ACTIVITY_TEAM_CREATOR"));
        TeamMessageNotifyTypeEnum muteType = TeamMessageNotifyTypeEnum.Mute;
        // The team id is turned into a string because muteTeam expects one.
        NIMClient.getService(TeamService.class).muteTeam("" + this.groupBO.getGroupInfoBO().getTeamID(), muteType);
    }
}

/*
 * Delayed step after team creation: it opens the new team's detail page, broadcasts the
 * close-creator action, which TeamCreatorBroadcastReceiver answers by finishing the creator
 * activity, and mutes the IM team's notifications.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.TeamHelper2;

class CreateTeamOpenDetailTask implements Runnable {
    final GroupInfoBO groupInfo;

    final CreateTeamCallback owner;

    CreateTeamOpenDetailTask(CreateTeamCallback callback, GroupInfoBO groupInfoBO) {
	this.owner = callback;
	this.groupInfo = groupInfoBO;
    }

    @Override
    public void run() {
	TeamHelper2.startTeamDetailActivity(BaseApplication.app, 3, groupInfo.getId().intValue(), groupInfo.getTeamID(), groupInfo.getName(), true);
	owner.activity.sendBroadcast(new Intent("lightCLOSE_ACTIVITY_TEAM_CREATOR"));
	TeamMessageNotifyTypeEnum type = TeamMessageNotifyTypeEnum.Mute;
	// muteTeam takes the team id as a String, so the numeric id is converted by string
	// concatenation.
	NIMClient.getService(TeamService.class).muteTeam("" + groupInfo.getTeamID(), type);
    }
}

/*
 * Runnable for CreateTeamObserver. It opens the team detail screen for the given group, broadcasts
 * the close action for the team creator screen, and mutes message notifications for that team
 * through the NIM TeamService.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.TeamHelper2;

class TeamDetailRunnable implements Runnable {
    final GroupInfoBO groupInfoBO;
    final CreateTeamObserver observer;

    TeamDetailRunnable(CreateTeamObserver observer, GroupInfoBO groupInfoBO) {
        this.observer = observer;
        this.groupInfoBO = groupInfoBO;
    }

    @Override
    public void run() {
        // getId is unboxed with intValue, so it must be non-null; the name and team id come from
        // the same GroupInfoBO.
        TeamHelper2.startTeamDetailActivity(BaseApplication.app, 2, this.groupInfoBO.getId().intValue(), this.groupInfoBO.getTeamID(), this.groupInfoBO.getName(), true);
        this.observer.activity.sendBroadcast(new Intent("lightCLOSE_ACTIVITY_TEAM_CREATOR"));
        // The team id is turned into a String by concatenation before muting.
        NIMClient.getService(TeamService.class).muteTeam("" + this.groupInfoBO.getTeamID(), TeamMessageNotifyTypeEnum.Mute);
    }
}

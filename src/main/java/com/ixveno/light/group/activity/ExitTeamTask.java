/*
 * Runnable that takes the current user out of a team chat and closes the screen held by a
 * TeamDissolveObserver's activity. It dismisses the team through IMUtils when the user is its
 * builder, and exits it otherwise. It then deletes the local channel row for this user and team,
 * posts EVENT_TEAM_DISMISS_QUIT with the group id, and finishes the activity.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.TeamChannelHelper;
import com.ixveno.lightlibrary.util.EventBusHelper;

import kotlin.jvm.internal.Intrinsics;

final class ExitTeamTask implements Runnable {
    final TeamDissolveObserver owner;

    @Override
    public final void run() {
        // the owner dissolves the team, other members just leave it
        if (owner.activity.isBuilder) {
            IMUtils.getInstance().dismissTeam(owner.activity.teamID);
        } else {
            IMUtils.getInstance().exitTeam(owner.activity.teamID);
        }

        TeamChannelHelper channelHelper = TeamChannelHelper.INSTANCE;
        BaseApplication app = BaseApplication.app;
        // Throws at once if the application is null, before its uid is read.
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        channelHelper.delete(app.getUid(), owner.activity.teamID);
        // The event carries groupID as its payload, so subscribers can tell which group was left
        // or dissolved.
        EventBusHelper.post(new EventMessage<Integer>(EventCodes.EVENT_TEAM_DISMISS_QUIT, owner.activity.groupID));
        owner.activity.finish();
    }

    ExitTeamTask(TeamDissolveObserver observer) {
        this.owner = observer;
    }
}

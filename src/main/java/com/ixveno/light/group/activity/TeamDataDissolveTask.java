/*
 * Finishes a successful dissolve or quit on the main thread. When isDismiss is set it dismisses
 * the IM team, and otherwise it exits it. It then deletes the team channel stored for the current
 * user and posts EVENT_TEAM_DISMISS_QUIT with the group id. Last, it closes the activity.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.TeamChannelHelper;
import com.ixveno.lightlibrary.util.EventBusHelper;

class TeamDataDissolveTask implements Runnable {
    final TeamDataDissolveObserver observer;
    TeamDataDissolveTask(TeamDataDissolveObserver observer){
        this.observer = observer;
    }
    @Override
    public void run() {
        if (observer.activity.isDismiss) {
            IMUtils.getInstance().dismissTeam(observer.activity.teamId);
        } else {
            IMUtils.getInstance().exitTeam(observer.activity.teamId);
        }
        // The channel row is keyed by the current uid and the team id, so it is removed only for
        // this user.
        TeamChannelHelper.INSTANCE.delete ( BaseApplication.app.getUid(), observer.activity.teamId);
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_DISMISS_QUIT, observer.activity.groupId));
        observer.activity.finish();
    }
}

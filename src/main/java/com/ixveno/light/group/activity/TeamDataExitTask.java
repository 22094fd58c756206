/*
 * Finishes a successful dissolve or quit on the main thread. It dismisses the IM team when
 * isDismiss is set, and otherwise leaves it. It then removes the current user's stored team
 * channel and posts EVENT_TEAM_DISMISS_QUIT with the group id so listeners can react. Last, it
 * finishes the activity.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.TeamChannelHelper;
import com.ixveno.lightlibrary.util.EventBusHelper;

class TeamDataExitTask implements Runnable {
    final TeamDataExitObserver observer;
    TeamDataExitTask(TeamDataExitObserver observer){
        this.observer = observer;
    }
    @Override
    public void run() {
        if (observer.activity.isDismiss) {
            IMUtils.getInstance().dismissTeam(observer.activity.teamId);
        } else {
            IMUtils.getInstance().exitTeam(observer.activity.teamId);
        }
        // Local channel data is deleted after the IM call, and the event is posted next, so
        // listeners see the channel already removed.
        TeamChannelHelper.INSTANCE.delete ( BaseApplication.app.getUid(), observer.activity.teamId);
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_DISMISS_QUIT, observer.activity.groupId));
        observer.activity.finish();
    }
}

/*
 * Completes a successful quit on the UI thread. A team builder dismisses the IM team and anyone
 * else exits it. The local channel record for the current user and team is then deleted, a
 * dismiss-or-quit event with the group ID is posted, and the detail activity finishes.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.TeamChannelHelper;
import com.ixveno.lightlibrary.util.EventBusHelper;

import kotlin.jvm.internal.Intrinsics;

final class TeamDismissRunnable implements Runnable {

    @Override
    public final void run() {
        if (parent.activity.isBuilder) {
            IMUtils.getInstance().dismissTeam(parent.activity.teamID);
        } else {
            IMUtils.getInstance().exitTeam(parent.activity.teamID);
        }
        TeamChannelHelper helper = TeamChannelHelper.INSTANCE;
        BaseApplication app = BaseApplication.app;
        // The application instance must exist before its UID is read; otherwise this check throws
        // with the given message.
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        helper.delete(app.getUid(), parent.activity.teamID);
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_DISMISS_QUIT, Integer.valueOf(parent.activity.groupID)));
        parent.activity.finish();
    }

    TeamDismissRunnable(TeamQuitObserver outer) {
        parent = outer;
    }

    final TeamQuitObserver parent;
}

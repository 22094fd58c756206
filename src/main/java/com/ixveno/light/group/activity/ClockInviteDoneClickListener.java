/*
 * Handles the done tap on the clock invite screen: closes the tip popup if it is showing, posts
 * EVENT_TEAM_DISMISS_QUIT carrying the group id, then finishes the activity.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ClockInviteDoneClickListener extends NoDoubleClickListener {
    final TeamClockInviteActivity activity;

    ClockInviteDoneClickListener(TeamClockInviteActivity teamClockInviteActivity) {
        super();
        this.activity = teamClockInviteActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The popup may never have been created or may already be closed, so both are checked
        // first.
        if (activity.tipPopup != null && activity.tipPopup.isShowing()) {
            activity.tipPopup.dismiss();
        }
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_DISMISS_QUIT, activity.groupId));
        activity.finish();
    }
}

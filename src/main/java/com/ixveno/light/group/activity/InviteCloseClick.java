/*
 * Close button on the common invite screen.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.EventBusHelper;

class InviteCloseClick extends NoDoubleClickListener {
    final TeamCommonInviteActivity activity;

    InviteCloseClick(TeamCommonInviteActivity teamCommonInviteActivity) {
        this.activity = teamCommonInviteActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The tip popup is dismissed first if it is showing, so it is not left attached to a
        // finishing activity.
        if (this.activity.tipPopup != null && this.activity.tipPopup.isShowing()) {
            this.activity.tipPopup.dismiss();
        }
        // Posts a team dismiss-quit event carrying the group id to subscribers before the activity
        // finishes.
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_DISMISS_QUIT, this.activity.groupId));
        this.activity.finish();
    }
}

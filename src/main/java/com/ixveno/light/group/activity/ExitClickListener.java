/*
 * Exit button handler for NewTeamActivity: it closes the tip popup if it is open, posts a
 * dismiss/quit event carrying groupId on the event bus, then finishes the activity.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ExitClickListener extends NoDoubleClickListener {
    final NewTeamActivity activity;

    ExitClickListener(NewTeamActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // tipPopup may be null or hidden; only a showing popup is dismissed.
        if (this.activity.tipPopup != null && this.activity.tipPopup.isShowing()) {
            this.activity.tipPopup.dismiss();
        }
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_DISMISS_QUIT, Integer.valueOf(this.activity.groupId)));
        this.activity.finish();
    }
}

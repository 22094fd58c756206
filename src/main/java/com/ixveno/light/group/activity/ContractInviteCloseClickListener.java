/*
 * Closes the contract invite screen. It hides the tip popup if it is up, posts
 * EVENT_TEAM_DISMISS_QUIT with the group id on the event bus, and then finishes the activity.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ContractInviteCloseClickListener extends NoDoubleClickListener {
    final TeamContractInviteActivity activity;

    ContractInviteCloseClickListener(TeamContractInviteActivity teamContractInviteActivity) {
        this.activity = teamContractInviteActivity;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // The popup is dismissed before finish so it does not outlive the window it is attached
        // to; a null or hidden popup is left alone.
        if (!(this.activity.tipPopup == null || !this.activity.tipPopup.isShowing())) {
            this.activity.tipPopup.dismiss();
        }
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_DISMISS_QUIT, this.activity.groupId));
        this.activity.finish();
    }
}

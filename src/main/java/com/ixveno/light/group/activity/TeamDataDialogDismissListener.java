/*
 * Closes the tip popup on the team data screen when tapped; if the popup was never created or is
 * already hidden, the tap does nothing.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamDataDialogDismissListener extends NoDoubleClickListener {
    final TeamDataActivity activity;

    TeamDataDialogDismissListener(TeamDataActivity teamDataActivity) {
        super();
        this.activity = teamDataActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if(this.activity.tipPopup != null && this.activity.tipPopup.isShowing()) {
            this.activity.tipPopup.dismiss();
        }
    }
}

/*
 * Click handler for the team data screen's share dialog.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamDataDialogClick extends NoDoubleClickListener {
    final TeamDataActivity activity;

    TeamDataDialogClick(TeamDataActivity teamDataActivity) {
        this.activity = teamDataActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        int id = view.getId();
        // del_rl and show_tv both just dismiss the dialog; clicks on any other view do nothing.
        if (id == R.id.del_rl) {
            this.activity.shareDialog.dismiss();
        } else if (id == R.id.show_tv) {
            this.activity.shareDialog.dismiss();
        }
    }
}

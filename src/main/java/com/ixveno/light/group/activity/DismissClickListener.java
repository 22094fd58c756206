/*
 * Closes the member status popup it was built with on each tap. Repeated taps are not filtered.
 */
package com.ixveno.light.group.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TeamMemberStatusPopup dialog;

    DismissClickListener(TeamMemberStatusPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Dismisses the activity's announcement popup when clicked. It does nothing if that popup was
 * never created or is already hidden, so repeated taps cause no errors.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class NewTeamDismissClickListener extends NoDoubleClickListener {
    final NewTeamActivity activity;
    NewTeamDismissClickListener(NewTeamActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View view) {
        if (activity.announcePopup != null && activity.announcePopup.isShowing()) {
            activity.announcePopup.dismiss();
        }
    }
}

/*
 * Runnable that holds a NewTeamActivity so its tipPopup can be shown later; tipPopup and
 * coordinatorLayout must be set by the time it runs.
 */
package com.ixveno.light.group.activity;

import android.view.Gravity;

class ShowPopupRunnable implements Runnable {
    final NewTeamActivity activity;

    ShowPopupRunnable(NewTeamActivity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        // Shows tipPopup centred over coordinatorLayout with no offset.
        this.activity.tipPopup.showAtLocation(this.activity.coordinatorLayout, Gravity.CENTER, 0, 0);
    }
}

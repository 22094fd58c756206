/*
 * Deferred task that gives the activity's teamInfoLoader the bottom animation style and then calls
 * its update so the change is applied.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;

class NewTeamPopupRunnable implements Runnable {
    final NewTeamActivity activity;

    NewTeamPopupRunnable(NewTeamActivity newTeamActivity) {
        this.activity = newTeamActivity;
    }

    @Override
    public void run() {
        activity.teamInfoLoader.setAnimationStyle(R.style.Bottom_Animation);
        activity.teamInfoLoader.update();
    }
}

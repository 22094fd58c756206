/*
 * Runnable that calls forwardToChat on the activity held by the given TeamDataShareCallback when
 * it runs.
 */
package com.ixveno.light.group.activity;

class DelayedRefreshRunnable implements Runnable {
    final TeamDataShareCallback holder;

    DelayedRefreshRunnable(TeamDataShareCallback dataShareCallback) {
        super();
        this.holder = dataShareCallback;
    }

    @Override
    public void run() {
        this.holder.activity.forwardToChat();
    }
}

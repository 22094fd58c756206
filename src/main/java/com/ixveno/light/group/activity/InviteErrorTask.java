/*
 * Shows the given error message in the invite activity's tip popup. TeamClockInviteObserver posts
 * it 200 ms after an error with code 301 or 303.
 */
package com.ixveno.light.group.activity;

class InviteErrorTask implements Runnable {
    final TeamClockInviteObserver outer;

    final String message;
    InviteErrorTask(TeamClockInviteObserver outer, String message){
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        outer.activity.showTipPopup(message);
    }
}

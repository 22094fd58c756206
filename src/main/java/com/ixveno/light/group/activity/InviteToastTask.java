/*
 * Shows the given message in the invite activity's tip popup. TeamClockInviteObserver posts it 200
 * ms after an error with code 302.
 */
package com.ixveno.light.group.activity;

class InviteToastTask implements Runnable {
    final TeamClockInviteObserver outer;

    final String message;
    InviteToastTask(TeamClockInviteObserver outer,String message){
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        outer.activity.showTipPopup(message);
    }
}

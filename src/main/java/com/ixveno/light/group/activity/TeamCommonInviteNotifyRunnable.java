package com.ixveno.light.group.activity;

class TeamCommonInviteNotifyRunnable implements Runnable {

    final InviteInfoCallback owner;
    final String message;

    TeamCommonInviteNotifyRunnable(InviteInfoCallback inviteInfoCallback, String msg) {
        this.owner = inviteInfoCallback;
        this.message = msg;
    }

    /**
     * Carries the message from the callback and hands it to showTipPopup when run.
     */
    @Override
    public void run() {
        owner.activity.showTipPopup(message);
    }
}

package com.ixveno.light.group.activity;

class TeamCommonInviteNotifyTask implements Runnable {

    final InviteInfoCallback owner;
    final String message;

    TeamCommonInviteNotifyTask(InviteInfoCallback inviteInfoCallback, String msg) {
        this.owner = inviteInfoCallback;
        this.message = msg;
    }

    /**
     * Forwards the message to showTipPopup when run, as TeamCommonInviteNotifyRunnable does.
     */
    @Override
    public void run() {
        owner.activity.showTipPopup(message);
    }
}

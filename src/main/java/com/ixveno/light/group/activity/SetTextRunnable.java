package com.ixveno.light.group.activity;

class SetTextRunnable implements Runnable {
    final String text;
    final TeamClockInviteObserver observer;

    SetTextRunnable(TeamClockInviteObserver observer, String str) {
        this.observer = observer;
        this.text = str;
    }

    @Override
    public void run() {
        // Shows the announcement popup on the activity with the stored text.
        this.observer.activity.showTipPopup(this.text);
    }
}

package com.ixveno.light.group.activity;

class RefreshTextRunnable implements Runnable {
    final String text;
    final TeamClockInviteObserver observer;

    RefreshTextRunnable(TeamClockInviteObserver observer, String text) {
        this.observer = observer;
        this.text = text;
    }

    @Override
    public void run() {
        // Calls showTipPopup on the activity with the text captured at construction.
        this.observer.activity.showTipPopup(this.text);
    }
}

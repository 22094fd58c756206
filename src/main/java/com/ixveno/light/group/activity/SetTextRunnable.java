/*
 * Runnable that shows the observer's activity tip popup with the text captured at construction.
 */
package com.ixveno.light.group.activity;

class SetTextRunnable implements Runnable {
    final String text;
    final TeamClockInviteObserver observer;

    SetTextRunnable(TeamClockInviteObserver observer, String text) {
        this.observer = observer;
        this.text = text;
    }

    @Override
    public void run() {
        this.observer.activity.showTipPopup(this.text);
    }
}

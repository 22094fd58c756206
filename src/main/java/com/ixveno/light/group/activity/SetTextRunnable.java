package com.ixveno.light.group.activity;

class SetTextRunnable implements Runnable {
    final String val$text;
    final TeamClockInviteObserver this$1;

    SetTextRunnable(TeamClockInviteObserver this$1, String str) {
        this.this$1 = this$1;
        this.val$text = str;
    }

    @Override
    public void run() {
        // Shows the announcement popup on the activity with the stored text.
        this.this$1.activity.showTipPopup(this.val$text);
    }
}

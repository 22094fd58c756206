package com.ixveno.light.group.activity;

class RefreshTextRunnable implements Runnable {
    final String val$text;
    final TeamClockInviteObserver this$1;

    RefreshTextRunnable(TeamClockInviteObserver this$1, String str) {
        this.this$1 = this$1;
        this.val$text = str;
    }

    @Override
    public void run() {
        // Calls showTipPopup on the activity with the text captured at construction.
        this.this$1.activity.showTipPopup(this.val$text);
    }
}

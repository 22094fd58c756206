/*
 * Runnable that, when run, shows its stored text as a tip on the activity reached through the
 * ContractInviteDataCallback helper.
 */
package com.ixveno.light.group.activity;

class InviteHintRunnable implements Runnable {
    final ContractInviteDataCallback helper;
    final String text;

    InviteHintRunnable(ContractInviteDataCallback helper, String text) {
        this.helper = helper;
        this.text = text;
    }

    public void run() {
        helper.activity.showTip(text);
    }
}

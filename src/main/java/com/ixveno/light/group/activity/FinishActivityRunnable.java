/*
 * Runnable that closes the TeamMessageSendActivity it holds by calling finish when it runs.
 */
package com.ixveno.light.group.activity;

final class FinishActivityRunnable implements Runnable {
    final TeamMessageSendActivity activity;

    FinishActivityRunnable(TeamMessageSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}

/*
 * Runnable that, when run, initialises the IM UI kit and registers MainActivity's incoming-message
 * receiver through the activity's own method.
 */
package com.ixveno.light.activity;

final class IMReceiverInitRunnable implements Runnable {
    final MainActivity activity;

    @Override
    public final void run() {
        this.activity.initIMUIKitAndRegisterIMReceiver();
    }

    IMReceiverInitRunnable(MainActivity activity) {
        this.activity = activity;
    }
}

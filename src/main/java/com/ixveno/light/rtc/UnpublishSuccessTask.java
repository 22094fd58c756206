/*
 * Main-thread task that switches partyListener to the audience role after a successful unpublish;
 * partyListener must be non-null when it runs.
 */
package com.ixveno.light.rtc;

class UnpublishSuccessTask implements Runnable {

    final AliRtcEventListener listener;

    UnpublishSuccessTask(AliRtcEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.manager.partyListener.change2Audience();
    }
}

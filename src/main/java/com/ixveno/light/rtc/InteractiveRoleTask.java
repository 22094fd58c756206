/*
 * Main-thread task that tells partyListener to switch to the interactive role; partyListener must
 * be non-null when it runs.
 */
package com.ixveno.light.rtc;

class InteractiveRoleTask implements Runnable {

    final AliRtcEventListener listener;

    InteractiveRoleTask (AliRtcEventListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        listener.manager.partyListener.change2Interactive();
    }
}

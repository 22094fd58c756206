/*
 * Main-thread task that delivers a publish result code to partyListener.onPublish; the code is
 * fixed when the task is built.
 */
package com.ixveno.light.rtc;

class PublishResultTask implements Runnable {

    final AliRtcEventListener listener;
    final int resultCode;

    PublishResultTask(AliRtcEventListener listener, int result) {
        this.listener = listener;
        this.resultCode = result;
    }

    @Override
    public void run() {
        listener.manager.partyListener.onPublish(resultCode);
    }
}

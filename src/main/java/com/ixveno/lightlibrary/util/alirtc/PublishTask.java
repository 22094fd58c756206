/*
 * Posted by EngineEventHandler.onPublishResult after a result of 0 and a non-null listener check.
 * It reads manager.partyListener again when it runs.
 */
package com.ixveno.lightlibrary.util.alirtc;

/**
 * Delivers OnPartyListener.onPublish on the main thread.
 */
class PublishTask implements Runnable{

    final EngineEventHandler listener;

    PublishTask(EngineEventHandler listener){
        this.listener=listener;
    }

    @Override
    public void run() {
        listener.manager.partyListener.onPublish();
    }
}

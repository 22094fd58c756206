/*
 * Re-applies speakerphone and volumes of 100 on the manager's engine. EngineEventHandler posts it
 * to the main thread after each successful join, and it reads manager.engine only when it runs.
 */
package com.ixveno.lightlibrary.util.alirtc;

class EnableSpeakerTask implements Runnable{

    final EngineEventHandler listener;

    EnableSpeakerTask(EngineEventHandler listener){
        this.listener=listener;
    }

    @Override
    public void run() {
        listener.manager.engine.enableSpeakerphone(true);
        listener.manager.engine.setPlayoutVolume(100);
        listener.manager.engine.setRecordingVolume(100);
    }
}

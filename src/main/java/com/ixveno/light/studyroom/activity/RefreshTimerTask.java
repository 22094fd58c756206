package com.ixveno.light.studyroom.activity;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread, so pushVisitorRequest is called off the main thread.
 */
class RefreshTimerTask extends TimerTask {
    final LiveRoomMsgObserver owner;
    @Override
    public void run() {
        owner.owner.pushVisitorRequest();
    }

    RefreshTimerTask(LiveRoomMsgObserver observer) {
        owner = observer;
    }
}

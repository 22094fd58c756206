/*
 * Runnable that rebuilds the window's floating view by calling createFloatView when run.
 */
package com.ixveno.light.studyroom.widget;

class RefreshRunnable implements Runnable {
    final LiveFloatWindow studyRoom;

    RefreshRunnable(LiveFloatWindow window) {
        studyRoom = window;
    }

    @Override
    public void run() {
        studyRoom.createFloatView();
    }
}

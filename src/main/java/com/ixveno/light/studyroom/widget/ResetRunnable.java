/*
 * Posted to the main thread when the RTC connection is lost. It clears the shared message-list
 * references and the float flag, stops the window's timer, then closes the float view.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.lightlibrary.BaseApplication;

import widget.MessageListHolder;

class ResetRunnable implements Runnable {

    final RtcEventListener parent;

    ResetRunnable(RtcEventListener listener) {
        parent = listener;
    }

    @Override
    public void run() {
        MessageListHolder.messageListPanel = null;
        BaseApplication.scroll_bottom_vertical = null;
        BaseApplication.messageListView = null;
        BaseApplication.isFloat = false;
        parent.studyRoom.disposeTimer();
        parent.studyRoom.closeFloatView(true);
    }
}

/*
 * Dismisses the top activity's loading indicator when that activity is a BaseActivity, then
 * re-enables the float view; it touches views, so it must run on the main thread.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;

class EnableButtonRunnable implements Runnable {

    final LiveFloatWindow studyRoom;

    EnableButtonRunnable(LiveFloatWindow window) {
        studyRoom = window;
    }

    @Override
    public void run() {
        if (BaseApplication.app.getTopActivity() != null && BaseApplication.app.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) BaseApplication.app.getTopActivity()).dismissLoading();
        }

        studyRoom.floatView.setEnabled(true);
    }
}

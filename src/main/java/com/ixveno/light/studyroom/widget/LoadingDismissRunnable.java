/*
 * Posted to the main thread by FinishTimingCallback when finishing fails: it dismisses the top
 * BaseActivity's loading indicator, if there is one, and re-enables the float view through the
 * callback's window.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;

class LoadingDismissRunnable implements Runnable {
    final FinishTimingCallback parent;

    LoadingDismissRunnable(FinishTimingCallback callback) {
        parent = callback;
    }

    @Override
    public void run() {
        if (BaseApplication.app.getTopActivity() != null && BaseApplication.app.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) BaseApplication.app.getTopActivity()).dismissLoading();
        }

        parent.studyRoom.floatView.setEnabled(true);
    }
}

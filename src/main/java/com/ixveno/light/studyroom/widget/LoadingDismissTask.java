/*
 * Posted to the main thread by FinishTimingCallback on success. It does the same as
 * LoadingDismissRunnable: it dismisses the top BaseActivity's loading indicator and re-enables the
 * float view through the callback's window.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;

class LoadingDismissTask implements Runnable {

    final FinishTimingCallback parent;

    LoadingDismissTask(FinishTimingCallback callback) {
        parent = callback;
    }

    @Override
    public void run() {
        //通信成功 关闭 加载动画
        if (BaseApplication.app.getTopActivity() != null && BaseApplication.app.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) BaseApplication.app.getTopActivity()).dismissLoading();
        }

        //恢复按钮可点击
        parent.studyRoom.floatView.setEnabled(true);
    }
}

/*
 * Reports the result of a finish-timing request back to the LiveFloatWindow it was created for,
 * sharing state through that window's finishTimingBean field. The failure path reports through
 * handleFinishTimingResult with the leave_room_fail string and two false flags. The success path
 * goes through the static LiveFloatWindow.callFinishTiming.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.light.R;
import com.ixveno.light.o.listener.FinishTimingListener;
import com.ixveno.light.studyroom.bean.FinishTimingBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;

/**
 * Both outcomes store the bean on the window and dismiss the loading view only if the top activity
 * is a BaseActivity. finishWithoutRecord always runs last.
 */
class FloatViewFinishTimingCallback implements FinishTimingListener {
    final LiveFloatWindow liveFloatWindow;

    FloatViewFinishTimingCallback(LiveFloatWindow window) {
        this.liveFloatWindow = window;
    }

    @Override
    public void finishTimingFail(FinishTimingBean finishTimingBean) {
        this.liveFloatWindow.finishTimingBean = finishTimingBean;
        if (BaseApplication.app.getTopActivity() != null && BaseApplication.app.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) BaseApplication.app.getTopActivity()).dismissLoading();
        }

        // The bean was stored just above, so during this call the window holds it both as the
        // argument and in its field.
        this.liveFloatWindow.handleFinishTimingResult(finishTimingBean, BaseApplication.app.getString(R.string.leave_room_fail), false, false);
        this.liveFloatWindow.finishWithoutRecord();
    }

    @Override
    public void finishTimingSuccess(FinishTimingBean finishTimingBean) {
        if (BaseApplication.app.getTopActivity() != null && BaseApplication.app.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) BaseApplication.app.getTopActivity()).dismissLoading();
        }

        // Stored before callFinishTiming runs, so the window's field already holds this bean
        // during that call.
        this.liveFloatWindow.finishTimingBean = finishTimingBean;
        LiveFloatWindow.callFinishTiming(this.liveFloatWindow, finishTimingBean);
        this.liveFloatWindow.finishWithoutRecord();
    }
}

package com.ixveno.light.studyroom.widget;

import com.ixveno.light.R;
import com.ixveno.light.o.listener.FinishTimingListener;
import com.ixveno.light.studyroom.bean.FinishTimingBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.MainThreadUtils;

/**
 * Outcome of finishing timing. Loading dismissal is posted to the main thread, while
 * the result is handled on the calling thread.
 */
class FinishTimingCallback implements FinishTimingListener {

    final LiveFloatWindow studyRoom;

    FinishTimingCallback(LiveFloatWindow window) {
        studyRoom = window;
    }

    @Override
    public void finishTimingFail(FinishTimingBean bean) {
        MainThreadUtils.runOnMainThread(new LoadingDismissRunnable(this));

        // A failure passes the leave_room_fail message with the flags true and false.
        studyRoom.handleFinishTimingResult(bean, BaseApplication.app.getString(R.string.leave_room_fail), true, false);
    }

    @Override
    public void finishTimingSuccess(FinishTimingBean bean) {

        MainThreadUtils.runOnMainThread(new LoadingDismissTask(this));

        // On success the result is handled first, then the room is left.
        LiveFloatWindow.callFinishTiming(studyRoom, bean);

        studyRoom.leaveWithoutRecord();
    }
}

/*
 * Listener for the end of the timing session before a normal leave. A failure clears loading and
 * shows the result with the leave-room-fail text and the flags true, false. A success stores the
 * bean on the activity, reports the finished timing and then leaves and finishes.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.light.o.listener.FinishTimingListener;
import com.ixveno.light.studyroom.bean.FinishTimingBean;

class LeaveRoomFinishTimingCallback implements FinishTimingListener {
    final LiveRoomActivity activity;

    LeaveRoomFinishTimingCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishTimingFail(FinishTimingBean bean) {
        activity.dismissLoading();
        activity.showTimingResult(bean, activity.getString(R.string.leave_room_fail), true, false);
    }

    @Override
    public void finishTimingSuccess(FinishTimingBean bean) {
        activity.finishTimingBean = bean;
        activity.dismissLoading();
        activity.onTimingFinished(bean);
        // Leaving comes last, after the bean is stored and the finished timing has been reported.
        activity.leaveRoomAndFinish();
    }
}

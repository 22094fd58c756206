/*
 * Listener for the end of the timing session that triggers a forced leave. Both outcomes clear the
 * loading indicator. A failure shows the result with the leave-room-fail text and the flags false,
 * true. A success stores the bean on the activity, reports the finished timing and then forces the
 * room exit.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.light.o.listener.FinishTimingListener;
import com.ixveno.light.studyroom.bean.FinishTimingBean;

class FinishTimingFailCallback implements FinishTimingListener {
    final LiveRoomActivity activity;

    FinishTimingFailCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishTimingFail(FinishTimingBean bean) {
        activity.dismissLoading();
        activity.showTimingResult(bean, activity.getString(R.string.leave_room_fail), false, true);
    }

    @Override
    public void finishTimingSuccess(FinishTimingBean bean) {
        activity.finishTimingBean = bean;
        activity.dismissLoading();
        activity.onTimingFinished(bean);
        activity.leaveRoomForced();
    }
}

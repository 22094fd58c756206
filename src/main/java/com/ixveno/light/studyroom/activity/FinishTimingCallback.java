/*
 * Receives the result of ending the timing session for LiveRoomActivity. Both outcomes dismiss the
 * loading indicator; failure shows the result with the leave-failed string and both flags false.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.light.o.listener.FinishTimingListener;
import com.ixveno.light.studyroom.bean.FinishTimingBean;

class FinishTimingCallback implements FinishTimingListener {
    final LiveRoomActivity activity;

    FinishTimingCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishTimingFail(FinishTimingBean finishTimingBean) {
        this.activity.dismissLoading();
        activity.showTimingResult(finishTimingBean, activity.getString(R.string.leave_room_fail), false,false);

    }

    @Override
    public void finishTimingSuccess(FinishTimingBean finishTimingBean) {
        // Saved on the activity first, so it is already set when the finish handling and cleanup
        // calls below run.
        activity.finishTimingBean = finishTimingBean;
        this.activity.dismissLoading();
        activity.onTimingFinished(finishTimingBean);
        activity.cleanupAfterLeave();
    }

}

/*
 * Network observer that, once the response arrives as a success, asks the live room activity to
 * run its after-leave cleanup; errors get only BaseObserver's handling.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class CleanupAfterLeaveCallback extends BaseObserver<BaseBean> {
    final LiveRoomActivity activity;

    CleanupAfterLeaveCallback(LiveRoomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBean t) {
        activity.cleanupAfterLeave();
    }
}

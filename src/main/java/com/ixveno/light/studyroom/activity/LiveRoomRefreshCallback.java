/*
 * Observer that switches the activity to the audience view when the request succeeds; a failure
 * gets only BaseObserver's handling.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class LiveRoomRefreshCallback extends BaseObserver<BaseBean> {
    final LiveRoomActivity activity;

    LiveRoomRefreshCallback(LiveRoomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBean t) {
        activity.switchToAudience();
    }
}

/*
 * Network observer whose success calls cleanupAfterLeave on the live room activity; errors go to
 * BaseObserver's own handling.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class LiveRoomSuccessCallback extends BaseObserver<BaseBean> {
    final LiveRoomActivity activity;
    LiveRoomSuccessCallback( LiveRoomActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onSuccess(BaseBean baseBean) {
        activity.cleanupAfterLeave();

    }
}

/*
 * Observer whose success handler is empty, so a response gets only the handling that BaseObserver
 * itself gives it.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class UnmuteAllNoopCallback extends BaseObserver<BaseBean> {
    final LiveRoomActivity activity;

    UnmuteAllNoopCallback(LiveRoomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBean t) {
    }
}

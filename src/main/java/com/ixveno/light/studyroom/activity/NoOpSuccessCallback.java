/*
 * Network observer for calls whose successful result needs no action; any error goes to
 * BaseObserver's default handling.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class NoOpSuccessCallback extends BaseObserver<BaseBean> {
    final LiveRoomActivity activity;

    NoOpSuccessCallback(LiveRoomActivity liveRoomActivity) {
        this.activity=liveRoomActivity;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}

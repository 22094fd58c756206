/*
 * Result observer for a stream check request from LiveRoomActivity. Success does nothing; an error
 * with a nonzero code sets the application-wide checkStream flag, while code 0 leaves it
 * unchanged.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class StreamCheckCallback extends BaseObserver<BaseBean> {

    final LiveRoomActivity activity;

    StreamCheckCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        if (code != 0) {
            BaseApplication.checkStream = true;
        }
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}

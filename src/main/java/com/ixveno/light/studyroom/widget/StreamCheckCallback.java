/*
 * A response whose result is false sets the shared checkStream flag, so later heartbeat ticks
 * check user streams; a true result leaves the flag as it was.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class StreamCheckCallback extends BaseObserver<BaseBean> {

    final LiveFloatWindow studyRoom;

    StreamCheckCallback(LiveFloatWindow window) {
        studyRoom = window;
    }

    @Override
    public void onSuccess(BaseBean bean) {

        if (!bean.isResult()) {
            BaseApplication.checkStream = true;
        }
    }
}

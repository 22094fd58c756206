/*
 * On success it clears the shared checkStream flag, so HeartbeatConsumer skips the stream check on
 * later ticks until the flag is set again.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class StreamResetCallback extends BaseObserver<BaseBean> {
    final LiveFloatWindow parent;

    StreamResetCallback(LiveFloatWindow liveFloatWindow) {
        parent = liveFloatWindow;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        BaseApplication.checkStream = false;
    }
}

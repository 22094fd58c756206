/*
 * Observer for a live room request that ignores success. A failure runs BaseObserver's error
 * handling and, for a non-zero code, sets the application-wide checkStream flag.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class LiveRoomErrorCallback extends BaseObserver<BaseBean> {
    final LiveRoomActivity activity;

    LiveRoomErrorCallback(LiveRoomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // A code of 0 leaves checkStream as it was, and this class never clears the flag.
        if (code != 0) BaseApplication.checkStream = true;
    }

    @Override
    public void onSuccess(BaseBean t) {
    }
}

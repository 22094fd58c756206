/*
 * Observer for a live room join request. Both outcomes clear the activity's loading. Success then
 * requests the live room login and switches to the audience view. A failure with a non-zero code
 * sets checkStream.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class LiveRoomJoinCallback extends BaseObserver<BaseBean> {
    final LiveRoomActivity activity;

    LiveRoomJoinCallback(LiveRoomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        activity.dismissLoading();
        if (code != 0) BaseApplication.checkStream = true;
    }

    @Override
    public void onSuccess(BaseBean t) {
        activity.dismissLoading();
        activity.requestLoginLiveRoom();
        activity.switchToAudience();
    }
}

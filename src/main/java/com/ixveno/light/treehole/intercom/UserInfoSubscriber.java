/*
 * Observer for a room user info request that hands the response to a ResultCallback. A successful
 * result goes to onSuccess, and an error becomes onSuccess(null), so the callback handles both
 * through one method.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.light.studyroom.activity.ResultCallback;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.lightlibrary.http.BaseObserver;

class UserInfoSubscriber extends BaseObserver<RoomUserInfo> {
    final ResultCallback callback;
    final IntercomRoomRepository owner;

    UserInfoSubscriber(IntercomRoomRepository intercomRoomRepository, ResultCallback resultCallback) {
        this.owner = intercomRoomRepository;
        this.callback = resultCallback;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // The stack trace is printed before the callback runs.
        th.printStackTrace();
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
    }

    @Override
    public void onNext(RoomUserInfo roomUserInfo) {
        super.onNext(roomUserInfo);
        // A null or failed result skips the callback entirely, unlike an error, which still
        // reaches it as null.
        if (roomUserInfo != null && roomUserInfo.isResult() && this.callback != null) {
            this.callback.onSuccess(roomUserInfo);
        }
    }

    /**
     * Responses are handled in onNext, so onSuccess is left empty.
     */
    @Override
    public void onSuccess(RoomUserInfo roomUserInfo) {
    }
}

/*
 * Watches the login status for LiveOpenActivity and enters the room only when the status becomes
 * LOGINED. Every other status is ignored.
 */
package com.ixveno.light.live.activity;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

final class LiveOpenLoginObserver<T> implements Observer<StatusCode> {
    final LiveOpenActivity activity;

    @Override
    public final void onEvent(StatusCode status) {
        if (status == StatusCode.LOGINED) {
            this.activity.enterRoom();
        }

    }

    LiveOpenLoginObserver(LiveOpenActivity activity) {
        this.activity = activity;
    }
}

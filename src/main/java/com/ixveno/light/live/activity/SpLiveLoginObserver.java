/*
 * Watches the login status for SpLiveActivity and starts entering the chat room once the status is
 * LOGINED; other statuses are ignored.
 */
package com.ixveno.light.live.activity;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

class SpLiveLoginObserver implements Observer<StatusCode> {
    final SpLiveActivity activity;

    @Override
    public void onEvent(StatusCode status) {
        if (status == StatusCode.LOGINED) {
            this.activity.enterChatRoom();
        }

    }

    SpLiveLoginObserver(SpLiveActivity activity) {
        this.activity = activity;
    }
}

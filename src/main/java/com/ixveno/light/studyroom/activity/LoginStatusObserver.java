/*
 * Watches login status and calls enterChatRoom on LiveRoomActivity each time the status is
 * LOGINED; every other status is ignored.
 */
package com.ixveno.light.studyroom.activity;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

class   LoginStatusObserver implements Observer<StatusCode> {
    final LiveRoomActivity owner;

    LoginStatusObserver(LiveRoomActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(StatusCode status) {
        if (status == StatusCode.LOGINED) {
            owner.enterChatRoom();
        }
    }
}

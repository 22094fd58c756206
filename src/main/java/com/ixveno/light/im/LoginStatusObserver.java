package com.ixveno.light.im;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * Waits for the NIM login, then enters the chat room that was asked for meanwhile.
 */
final class LoginStatusObserver implements Observer<StatusCode> {
    final ChatRoomManager manager;

    LoginStatusObserver(ChatRoomManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(StatusCode status) {
        if (status == StatusCode.LOGINED) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(this, false);
            manager.enterRoom(manager.roomId);
        }
    }
}

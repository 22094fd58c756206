/*
 * After entering a chat room succeeds, the uikit is told of the entry, then the manager's
 * room-status, kick-out and message observers are registered with the chat room service. Failure
 * and exception do nothing.
 */
package com.ixveno.light.im;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

/**
 * In the room: the uikit is told, and the room's status, kick-out and messages are observed.
 */
final class EnterChatRoomCallback implements RequestCallback<EnterChatRoomResultData> {
    final ChatRoomManager manager;

    EnterChatRoomCallback(ChatRoomManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(EnterChatRoomResultData result) {
        // The false second argument is passed straight to the uikit.
        NimUIKit.enterChatRoomSuccess(result, false);
        ChatRoomServiceObserver observer = NIMClient.getService(ChatRoomServiceObserver.class);
        // The observers are registered only after entry succeeds, so no room events arrive before
        // the room is entered.
        observer.observeOnlineStatus(manager.roomStatusObserver, true);
        observer.observeKickOutEvent(manager.kickOutObserver, true);
        observer.observeReceiveMessage(manager.messageObserver, true);
    }

    /**
     * On failure no observer is registered and nothing is reported.
     */
    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}

/*
 * Chat-room kick-out observer for LiveOpenActivity. Any kick-out event, whatever it holds, logs
 * the activity out of the chat room.
 */
package com.ixveno.light.live.activity;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

final class LiveOpenKickOutObserver<T> implements Observer<ChatRoomKickOutEvent> {
    final LiveOpenActivity activity;

    @Override
    public final void onEvent(ChatRoomKickOutEvent it) {
        this.activity.logoutChatRoom();
    }

    LiveOpenKickOutObserver(LiveOpenActivity activity) {
        this.activity = activity;
    }
}

package com.ixveno.light.live.activity;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

class ChatRoomKickOutObserver implements Observer<ChatRoomKickOutEvent> {
    final SpLiveActivity activity;

    ChatRoomKickOutObserver(SpLiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Every kick-out event leaves the room through exitChatRoom, whatever the event carries.
     */
    @Override
    public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
        activity.exitChatRoom();
    }
}

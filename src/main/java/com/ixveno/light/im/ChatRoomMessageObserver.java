package com.ixveno.light.im;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.util.List;
import java.util.Map;

/**
 * Hands the tree-hole channel's room messages to its screen: the channel state (who is connected
 * and listening, with connectNum) as event 90000006, anything else for the message wall as event
 * 90000010.
 */
final class ChatRoomMessageObserver implements Observer<List<ChatRoomMessage>> {
    final ChatRoomManager manager;

    ChatRoomMessageObserver(ChatRoomManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(List<ChatRoomMessage> messages) {
        for (ChatRoomMessage message : messages) {
            if (!manager.roomId.equals(message.getSessionId())) {
                continue;
            }
            Map<String, Object> extension = message.getRemoteExtension();
            if (extension == null) {
                continue;
            }
            int code = extension.containsKey("connectNum") ? 90000006 : 90000010;
            EventBusHelper.post(new EventMessage<>(code, extension));
        }
    }
}

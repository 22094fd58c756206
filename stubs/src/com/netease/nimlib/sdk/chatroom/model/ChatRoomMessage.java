// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// A message in a chat room; the session id is the room id.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessage extends IMMessage {
    private CustomChatRoomMessageConfig chatRoomConfig;

    public ChatRoomMessage(String roomId, MsgTypeEnum msgType) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType);
    }

    public CustomChatRoomMessageConfig getChatRoomConfig() {
        return chatRoomConfig;
    }

    public void setChatRoomConfig(CustomChatRoomMessageConfig chatRoomConfig) {
        this.chatRoomConfig = chatRoomConfig;
    }
}

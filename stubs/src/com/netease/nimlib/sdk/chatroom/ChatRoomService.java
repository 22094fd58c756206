// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.List;

public interface ChatRoomService {
    AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    void exitChatRoom(String roomId);

    AbortableFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);

    /**
     * Room history from startTime backwards (0 = now), newest first.
     */
    AbortableFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit);
}

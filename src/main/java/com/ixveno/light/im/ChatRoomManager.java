/*
 * Wraps entering and leaving a chat room through the IM SDK. enterRoom records the room id, then
 * either enters at once with retries or, when the client is not logged in, registers
 * loginStatusObserver so entry can wait for login. The stored roomId is the state the callbacks
 * and observers share: the status observer drops events for other rooms, and the kick-out observer
 * leaves the stored room. logoutChatRoom() exits the stored room, while the overload exits
 * whichever room it is given.
 */
package com.ixveno.light.im;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.List;

/**
 * Describe:云信聊天室管理类
 */
public class ChatRoomManager {

    /**
     * Single instance, created under the class lock inside getInstance.
     */
    public static ChatRoomManager mIntercomIMUtils;

    /**
     * Set by each enterRoom call and read by the status observer and by logoutChatRoom(). It is
     * null until the first enterRoom call.
     */
    String roomId = null;    // 聊天室ID

    public static ChatRoomManager getInstance() {
        if (mIntercomIMUtils == null) {
            synchronized (ChatRoomManager.class) {
                if (mIntercomIMUtils == null) {
                    mIntercomIMUtils = new ChatRoomManager();
                }
            }
        }
        return mIntercomIMUtils;
    }

    /**
     * The id is stored before branching, so the deferred entry after login can still find it.
     */
    public void enterRoom(String roomId) {
        this.roomId = roomId;

        if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
            // Passing true registers the observer. No room is entered on this path until a status
            // change arrives.
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, true);
        } else {
            // 若已经登录成功，直接进入聊天室界面
            EnterChatRoomData sd = new EnterChatRoomData(roomId);
            // The SDK retries entry up to 5 times, and the result goes to enterRoomCallback.
            NIMClient.getService(ChatRoomService.class).enterChatRoomEx(sd, 5 /* 最大重试5次 */).setCallback(enterRoomCallback);
        }
    }

    // 等待用户登录事件
    private Observer<StatusCode> loginStatusObserver = new LoginStatusObserver(this);

    /**
     * 进入聊天室回调
     */
    RequestCallback<EnterChatRoomResultData> enterRoomCallback = new EnterChatRoomCallback(this);


    /**
     * 观察聊天室数据变化
     */
    // 监听聊天室状态
    Observer<ChatRoomStatusChangeData> roomStatusObserver = chatRoomStatusChangeData -> {
        // Events for any other room are ignored, and while roomId is null no event matches.
        if (!chatRoomStatusChangeData.roomId.equals(roomId)) { // 判断是否是当前进入的聊天室
            return;
        }

        // Only CONNECTING and LOGINING change the loading text. Every other status leaves it as it
        // is.
        if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
            DialogMaker.updateLoadingMessage("连接中...");
        } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
            DialogMaker.updateLoadingMessage("登录中...");
        }
    };

    // 监听聊天室被踢事件
    Observer<ChatRoomKickOutEvent> kickOutObserver = chatRoomKickOutEvent -> {
        // Being kicked out exits the stored room through the same path as a normal logout.
        logoutChatRoom();
    };

    // 监听接收到的在线消息
    Observer<List<ChatRoomMessage>> messageObserver = new ChatRoomMessageObserver(this);

    public void logoutChatRoom() {
        // Skipped when no room was ever entered.
        if (roomId != null) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
            NimUIKit.exitedChatRoom(roomId);
        }
    }

    /**
     * Leaves the stored roomId unchanged, so a later logoutChatRoom() still targets it.
     */
    public void logoutChatRoom(String _roomId) {
        if (_roomId != null) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(_roomId);
            NimUIKit.exitedChatRoom(_roomId);
        }
    }
}

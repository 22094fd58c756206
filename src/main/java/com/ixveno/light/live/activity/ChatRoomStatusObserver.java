/*
 * Tracks connection status changes of the SpLive chat room. It updates the loading dialog text
 * while connecting or logging in, and logs every status of the matching room.
 */
package com.ixveno.light.live.activity;

import android.util.Log;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

class ChatRoomStatusObserver implements Observer<ChatRoomStatusChangeData> {
    final SpLiveActivity activity;

    ChatRoomStatusObserver(SpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
        // Events for other rooms are ignored; roomId must be non-null, or equals throws
        // NullPointerException.
        if (!chatRoomStatusChangeData.roomId.equals(activity.chatRoomId)) {
            return;
        }

        if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
            DialogMaker.updateLoadingMessage("连接中...");
        } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
            DialogMaker.updateLoadingMessage("登录中...");
        } else if (chatRoomStatusChangeData.status == StatusCode.LOGINED) {

        } else if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
            if (activity.isInChatRoom) {
            } else {
            }
        } else if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {

        } else {

        }
        // Logs every status change of this room, after the branch above has run.
        Log.i(SpLiveActivity.TAG, "chat room online status changed to " + chatRoomStatusChangeData.status.name());
    }
}

/*
 * Shows chat-room connection progress in the loading dialog text for LiveOpenActivity. The
 * null-safe id comparison drops events for other rooms but lets through an event where both ids
 * are null. Only the connecting and logging-in states change the message; other states leave it as
 * it is.
 */
package com.ixveno.light.live.activity;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import kotlin.jvm.internal.Intrinsics;

final class LiveOpenRoomStatusObserver<T> implements Observer<ChatRoomStatusChangeData> {
    final LiveOpenActivity activity;

    @Override
    public final void onEvent(ChatRoomStatusChangeData data) {
        if (Intrinsics.areEqual(data.roomId, this.activity.getMChatRoomId())) {
            StatusCode status = data.status;
            if (status == StatusCode.CONNECTING) {
                DialogMaker.updateLoadingMessage("连接中...");
            } else if (status == StatusCode.LOGINING) {
                DialogMaker.updateLoadingMessage("登录中...");
            }
        }

    }

    LiveOpenRoomStatusObserver(LiveOpenActivity activity) {
        this.activity = activity;
    }
}

/*
 * Reacts to sending a chat-room message from LiveOpenActivity. Either failure path shows a
 * send-failed toast. A successful send is stored on the server with the sender's avatar and name
 * and the message text, and EmptyBaseCallback takes the reply.
 */
package com.ixveno.light.live.activity;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.viewholder.ChatRoomViewHolderHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.ixveno.light.R;
import com.ixveno.light.live.api.PayLiveModel;
import com.ixveno.lightlibrary.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class LiveChatMessageSendCallback implements RequestCallback<Void> {
    final LiveOpenActivity activity;
    final ChatRoomMessage message;

    LiveChatMessageSendCallback(LiveOpenActivity activity,
                                ChatRoomMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onException(Throwable exception) {
        // Throws if the exception is null, before any toast is shown.
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        BaseApplication.app.showToast(activity.getResources().getString(R.string.string_send_msg_failed), false);
    }

    @Override
    public void onFailed(int code) {
        BaseApplication.app.showToast(activity.getResources().getString(R.string.string_send_msg_failed), false);
    }

    @Override
    public void onSuccess(Void param) {
        // Saving is skipped when the activity has no chat room id.
        if (!TextUtils.isEmpty(activity.getMChatRoomId())) {
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
            // The second argument is 3 when the live type is 1 and 2 otherwise; the avatar comes
            // from the UIKit user info provider for the sender's account.
            PayLiveModel.obtain().saveChatRoomMessage(activity.getMChatRoomId(), activity.getMLiveType() == 1 ? 3 : 2,
                    userInfo.getAvatar(),
                    ChatRoomViewHolderHelper.getName(message),
                    message.getContent(), new EmptyBaseCallback());
        }
    }
}

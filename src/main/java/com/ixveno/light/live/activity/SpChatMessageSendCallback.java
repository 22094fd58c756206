/*
 * Reacts to sending a chat-room message from SpLiveActivity. Either failure path shows a
 * send-failed toast. A successful send is saved on the server with the sender's avatar, display
 * name and text, and the reply goes to ChatMessageSaveCallback.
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

class SpChatMessageSendCallback implements RequestCallback<Void> {
    final SpLiveActivity activity;
    final ChatRoomMessage message;

    SpChatMessageSendCallback(SpLiveActivity activity,
                              ChatRoomMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onException(Throwable exception) {
        BaseApplication.app.showToast(activity.getResources().getString(R.string.string_send_msg_failed), false);
    }

    @Override
    public void onFailed(int code) {
        BaseApplication.app.showToast(activity.getResources().getString(R.string.string_send_msg_failed), false);
    }

    @Override
    public void onSuccess(Void param) {
        // No save is made while the activity's chat room id is empty or null.
        if (!TextUtils.isEmpty(activity.chatRoomId)) {
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
            // The type argument is 3 when liveType is 1 and 2 otherwise; the avatar comes from the
            // UIKit user info for the sender's account.
            PayLiveModel.obtain().saveChatRoomMessage(activity.chatRoomId, activity.liveType == 1 ? 3 : 2,
                    userInfo.getAvatar(),
                    ChatRoomViewHolderHelper.getName(message),
                    message.getContent(), new ChatMessageSaveCallback(this));
        }
    }
}

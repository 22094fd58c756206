/*
 * Handles the result of a chat room entry request. Every outcome dismisses the entry dialog. On
 * success it also passes the result to NimUIKit, initialises the activity and marks the room as
 * entered.
 */
package com.ixveno.light.studyroom.activity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

class EnterChatRoomCallback implements RequestCallback<EnterChatRoomResultData> {
    final LiveRoomActivity activity;

    EnterChatRoomCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EnterChatRoomResultData result) {
        // A result that arrives while the activity is finishing or destroyed is dropped, so
        // nothing below touches an activity that is going away.
        if (activity.isFinishing() || activity.isDestroyed())
            return;
        activity.dismissEnterDialog();
        NimUIKit.enterChatRoomSuccess(result, false);
        activity.init();
        // The flag is set only after init returns, so it stays false after a failure or an
        // exception.
        activity.isEnteredRoom = true;
    }

    @Override
    public void onFailed(int code) {
        activity.dismissEnterDialog();
    }

    @Override
    public void onException(Throwable throwable) {
        activity.dismissEnterDialog();
    }
}

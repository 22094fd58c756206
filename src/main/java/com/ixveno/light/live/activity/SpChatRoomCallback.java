/*
 * Handles the result of entering the chat room for SpLiveActivity. Success marks the activity as
 * in the room, updates the reply group, clears the enter state, notifies the UI kit and
 * initialises the screen; for stream type 1 it also requests the live push. Failure and exception
 * take the same path: clear the enter state, show a toast, hide the loading views and refresh the
 * player.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.ixveno.lightlibrary.BaseApplication;

class SpChatRoomCallback implements RequestCallback<EnterChatRoomResultData> {
    final SpLiveActivity activity;

    @Override
    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
        // A success that arrives after the activity is finishing or destroyed is ignored entirely,
        // the enter state included. The failure paths have no such check.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.isInChatRoom = true;
            this.activity.updateReplyGroupVisibility();
            this.activity.clearEnterState();
            NimUIKit.enterChatRoomSuccess(enterChatRoomResultData, false);
            this.activity.init();
            if (this.activity.streamType == 1) {
                this.activity.requestLivePush();
            }

        }
    }

    @Override
    public void onFailed(int code) {
        this.activity.clearEnterState();
        BaseApplication.app.showToast("聊天室拥挤，请重新登录后再试", false);
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.loadingLayout.setStatus(0);
        this.activity.backLoadingView.setVisibility(View.GONE);
        this.activity.refreshPlayerStatus();
    }

    @Override
    public void onException(Throwable throwable) {
        this.activity.clearEnterState();
        BaseApplication.app.showToast("聊天室拥挤，请重新登录后再试", false);
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.loadingLayout.setStatus(0);
        this.activity.backLoadingView.setVisibility(View.GONE);
        this.activity.refreshPlayerStatus();
    }

    SpChatRoomCallback(SpLiveActivity activity) {
        this.activity = activity;
    }
}

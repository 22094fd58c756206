/*
 * Callback for a message send through the NIM SDK. Success needs no action. A failure code and an
 * exception both show the same send-failed toast, so the user cannot tell them apart.
 */
package com.ixveno.light.studyroom.activity;

import com.netease.nimlib.sdk.RequestCallback;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;

class SendMessageCallback implements RequestCallback<Void> {
    final LiveRoomActivity activity;

    SendMessageCallback(LiveRoomActivity liveRoomActivity) {
        this.activity=liveRoomActivity;
    }

    @Override
    public void onSuccess(Void param) {

    }

    @Override
    public void onFailed(int code) {
        BaseApplication.app.showToast(activity.getResources().getString(R.string.string_send_msg_failed), false);

    }

    @Override
    public void onException(Throwable exception) {
        BaseApplication.app.showToast(activity.getResources().getString(R.string.string_send_msg_failed), false);

    }
}

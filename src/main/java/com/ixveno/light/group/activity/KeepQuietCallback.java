/*
 * Callback for the IM SDK's team do-not-disturb request started by KeepQuietClickListener. On
 * success it records the switch state on TeamDataActivity and broadcasts
 * lightBROADCAST_IM_CHANNEL_ITEM_UPDATE; failures only log or toast.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

//消息免打扰
class KeepQuietCallback implements RequestCallback {
    final KeepQuietClickListener owner;

    KeepQuietCallback(KeepQuietClickListener owner) {
        this.owner = owner;
    }

    public void onException(Throwable exception) {
        Log.e(TeamDataActivity.TAG, "onFailed: " + exception.getMessage());
    }

    public void onFailed(int code) {
        // Only failure code 804 reaches the user, as a not-in-this-group toast; other codes are
        // dropped silently.
        if (code == 804) {
            this.owner.activity.showToast("你不在该群中", false);
        }

    }

    public void onSuccess(Object param) {
        // The switch's checked state maps to 1 for on and 0 for off.
        this.owner.activity.setQuietMode(this.owner.activity.msgCb.isChecked() ? 1 : 0);
        Intent intent = new Intent();
        intent.setAction("lightBROADCAST_IM_CHANNEL_ITEM_UPDATE");
        this.owner.activity.sendBroadcast(intent);
    }
}

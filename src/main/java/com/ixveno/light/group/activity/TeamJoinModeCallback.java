/*
 * IM request callback for the join-mode change.
 */
package com.ixveno.light.group.activity;

import android.util.Log;
import android.view.View;

import com.netease.nimlib.sdk.RequestCallback;

class TeamJoinModeCallback implements RequestCallback {
    final TeamJoinModeClick parent;

    TeamJoinModeCallback(TeamJoinModeClick teamJoinModeClick) {
        this.parent = teamJoinModeClick;
    }

    @Override
    public void onException(Throwable th) {
        Log.e(TeamDataActivity.TAG, "onFailed: " + th.getMessage());
    }

    @Override
    public void onFailed(int code) {
        Log.e(TeamDataActivity.TAG, "onFailed: " + code);
    }

    @Override
    public void onSuccess(Object obj) {
        // On success the checkbox is read again: checked stores join mode 1 and shows verifyTv,
        // unchecked stores 0 and hides it. Failures only log, leaving the UI unchanged.
        this.parent.activity.setJoinMode(this.parent.activity.verifyCb.isChecked() ? 1 : 0);
        this.parent.activity.verifyTv.setVisibility(this.parent.activity.verifyCb.isChecked() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Handles the result of changing a team's join mode for the activity held by
 * TeamDetailClickListener. Failures and exceptions are only logged under the activity's tag. On
 * success it reports the cb_open_verify checkbox state to teamJoinMode and then updates the verify
 * tip on the main thread through VerifyTipRunnable.
 */
package com.ixveno.light.group.activity;

import android.util.Log;
import android.widget.CheckBox;

import com.netease.nimlib.sdk.RequestCallback;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.MainThreadUtils;

public final class JoinModeCallback implements RequestCallback<Object> {

    final TeamDetailClickListener holder;

    JoinModeCallback(TeamDetailClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onException(Throwable exception) {
        Log.e(
                holder.activity.getTag(),
                "onFailed: " + exception.getMessage()
        );
    }

    @Override
    public void onFailed(int code) {
        Log.e(
                holder.activity.getTag(),
                "onFailed: " + code
        );
    }

    /**
     * 操作成功结果
     */
    @Override
    public void onSuccess(Object param) {
        // The checkbox is read after the change went through: checked maps to 1, unchecked to 0.
        holder.activity.teamJoinMode(
                ((CheckBox) holder.activity.
                        findViewById(ViewIds.cb_open_verify)).
                        isChecked() ? 1 : 0
        );

        MainThreadUtils.runOnMainThread(new VerifyTipRunnable(this));
    }
}

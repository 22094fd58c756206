package com.ixveno.light.group.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.CheckBox;

import com.netease.nimlib.sdk.RequestCallback;
import com.ixveno.light.ViewIds;

/**
 * Result of switching do-not-disturb. On exception or failure the checkbox is restored and the
 * user is told; code 804 shows the not-in-group toast.
 */
public final class DisturbSwitchCallback implements RequestCallback<Object> {

    final TeamDetailClickListener holder;

    DisturbSwitchCallback(TeamDetailClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onException(Throwable exception) {
        Log.e(
                holder.activity.getTag(),
                "onFailed: " + exception.getMessage()
        );
        revertSwitch();
        holder.activity.showToast(
                "操作失败",
                false
        );
    }

    @Override
    public void onFailed(int code) {
        // Code 804 shows the not-in-group toast; every other failure code shows a generic toast.
        revertSwitch();
        if (code == 804) {
            holder.activity.showToast(
                    "你不在该群中",
                    false
            );
        } else {
            holder.activity.showToast(
                    "操作失败",
                    false
            );
        }
    }

    private void revertSwitch() {
        CheckBox cb = (CheckBox) holder.activity.findViewById(ViewIds.cb_disturb);
        cb.setChecked(!cb.isChecked());
    }

    /**
     * 操作成功结果
     */
    @Override
    public void onSuccess(Object param) {
        // The checkbox is read after success: 1 when checked, 0 otherwise.
        holder.activity.teamKeepQuiet(
                ((CheckBox) holder.activity.
                        findViewById(ViewIds.cb_disturb)).
                        isChecked() ? 1 : 0
        );

        // Broadcasts this action so receivers can update the channel item.
        Intent intent = new Intent();
        intent.setAction("lightBROADCAST_IM_CHANNEL_ITEM_UPDATE");
        holder.activity.sendBroadcast(intent);
    }
}

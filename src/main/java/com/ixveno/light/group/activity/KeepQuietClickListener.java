/*
 * Tap handler for the message do-not-disturb switch in TeamDataActivity. It first records a click
 * event labelled with the switch state, then asks IMUtils to apply that state to the team, with
 * KeepQuietCallback handling the outcome.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

//消息免打扰
class KeepQuietClickListener extends NoDoubleClickListener {
    final TeamDataActivity activity;

    KeepQuietClickListener(TeamDataActivity activity) {
        this.activity = activity;
    }

    public void onNoDoubleClick(View v) {
        // The same isChecked value chooses the on or off label here and the requested state below,
        // so the event and the request agree.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), this.activity.getTag(), this.activity.msgCb.isChecked() ?
                "消息免打扰开" : "消息免打扰关", String.valueOf(activity.groupId), String.valueOf(BaseApplication.app.getUid()));
        IMUtils.getInstance().teamKeepQuiet(this.activity.teamId, this.activity.msgCb.isChecked(), new
                KeepQuietCallback(this));
    }
}

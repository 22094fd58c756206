/*
 * Logs the same analytics page-click as CheckInClickListener, with the same page, label and group
 * ID, so the two clicks cannot be told apart in the logs.
 */
package com.ixveno.light.group.widget;

import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInRepeatClickListener extends DebouncedClickListener {
    final GroupInfoBO groupInfo;

    public void onNoDoubleClick(View v) {
        BaseApplication app = BaseApplication.app;
        // This throws if BaseApplication.app is null, so no event is sent in that case.
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        EventTracker.pageClickEvent(app.getFromPage(), "打卡群群聊天页", "打卡", this.groupInfo.getId() + "", "");
    }

    CheckInRepeatClickListener(GroupInfoBO groupInfo) {
        this.groupInfo = groupInfo;
    }
}

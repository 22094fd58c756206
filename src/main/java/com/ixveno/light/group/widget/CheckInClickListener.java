/*
 * Logs an analytics page-click for the check-in action on the check-in group chat page, tagged
 * with the held group's ID; logging is the only thing it does on click.
 */
package com.ixveno.light.group.widget;

import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInClickListener extends DebouncedClickListener {
    final GroupInfoBO groupInfo;

    public void onNoDoubleClick(View v) {
        BaseApplication app = BaseApplication.app;
        // This throws if BaseApplication.app is null, so no event is sent in that case.
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        EventTracker.pageClickEvent(app.getFromPage(), "打卡群群聊天页", "打卡", this.groupInfo.getId() + "", "");
    }

    CheckInClickListener(GroupInfoBO groupInfo) {
        this.groupInfo = groupInfo;
    }
}

/*
 * Debounced click handler that opens the group file list from a TeamChatActivity. When groupInfo
 * is loaded, it logs a page-click event and puts the group id, team type and team id into a route
 * parameter map. It then opens the builder's or the member's file list screen, depending on
 * whether the current user built the group. A click before groupInfo is set does nothing.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FileListClickListener extends DebouncedClickListener {
    final TeamChatActivity activity;

    FileListClickListener(TeamChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (activity.groupInfo != null) {
            BaseApplication app = BaseApplication.app;
            Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
            // The group id is turned into a string by concatenation; the last argument is an empty
            // string.
            EventTracker.pageClickEvent(app.getFromPage(), activity.getTag(), "群文件", activity.groupID + "", "");
            HashMap<String, Object> params = new HashMap<>();
            params.put("GROUP_ID", activity.groupID);
            params.put("TEAM_TYPE", activity.teamType);
            params.put("team_id", activity.teamID);
            GroupInfoBO groupInfo = activity.groupInfo;
            // groupInfo is read again into a local after the earlier check; throwNpe only fires if
            // the field became null in between.
            if (groupInfo == null) {
                Intrinsics.throwNpe();
            }

            if (groupInfo.isBuilder()) {
                RouterUtils.open(activity, "ACTIVITY_GROUP_BUILDER_FILE_LIST", params);
            } else {
                RouterUtils.open(activity, "ACTIVITY_GROUP_MEMBER_FILE_LIST", params);
            }
        }

    }
}

/*
 * Opens the team file list through the router, passing group id, team type and team id in a map.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class TeamFileListClick extends NoDoubleClickListener {
    final TeamDataActivity activity;

    TeamFileListClick(TeamDataActivity teamDataActivity) {
        this.activity = teamDataActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("GROUP_ID", this.activity.groupId);
        hashMap.put("TEAM_TYPE", this.activity.teamType);
        hashMap.put("team_id", this.activity.teamId);
        // isDismiss picks the route: true opens ACTIVITY_GROUP_BUILDER_FILE_LIST and false the
        // member file list, both with the same parameters.
        if (this.activity.isDismiss) {
            RouterUtils.open(this.activity, "ACTIVITY_GROUP_BUILDER_FILE_LIST", hashMap);
        } else {
            RouterUtils.open(this.activity, "ACTIVITY_GROUP_MEMBER_FILE_LIST", hashMap);
        }
    }
}

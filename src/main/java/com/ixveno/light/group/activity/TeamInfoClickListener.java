/*
 * Debounced handler for the group-info entry on TeamChatActivity. When there is a network and the
 * group info has loaded, it records a page click event and opens TeamDetailActivity. Ids, type,
 * name, avatar, intro, member count, clock-in rows and builder data go along as Intent extras.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class TeamInfoClickListener extends DebouncedClickListener {

    final TeamChatActivity activity;

    TeamInfoClickListener(TeamChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Offline, the click only shows a toast.
        if (!SystemUtils.isNetworkAvailable()) {
            activity.showToast(
                    R.string.network_is_not_available,
                    false
            );
            return;
        }

        // Until group details load, groupInfo is null and the tap does nothing.
        if (activity.groupInfo != null) {
            // The event carries the page the app came from, this activity's tag, a fixed label and
            // the group id as a string.
            EventTracker.pageClickEvent(
                    BaseApplication.app.getFromPage(),
                    activity.getTag(),
                    "群资料",
                    activity.groupID + "",
                    ""
            );

            Intent intent = new Intent();
            intent.putExtra(
                    "TEAM_TYPE",
                    activity.teamType
            );
            intent.putExtra(
                    "team_id",
                    activity.teamID
            );
            intent.putExtra(
                    "GROUP_ID",
                    activity.groupID
            );
            intent.putExtra(
                    "team_name",
                    activity.groupInfo.getName()
            );
            intent.putExtra(
                    "AVATAR",
                    activity.groupInfo.getAvatarFile()
            );
            intent.putExtra(
                    "team_intro",
                    activity.groupInfo.getGroupDesc()
            );
            // Stored as a long extra; reading it back with getIntExtra would return the default
            // instead.
            intent.putExtra(
                    "MEMBER_COUNT",
                    (long) activity.groupInfo.getMemberCount()
            );
            // TeamChatDataCallback fills this list only for type 2 groups with a clock-in goal;
            // otherwise it is passed in whatever state the activity holds it.
            intent.putExtra(
                    "CLOCK_INFOR_ARRAY_LIST",
                    activity.clockInforArrayList
            );
            intent.putExtra(
                    "IS_BUILDER",
                    activity.groupInfo.isBuilder()
            );

            // BUILDER_ID is added only when builder info exists, so the receiver has to handle its
            // absence.
            if (activity.groupInfo.getBuilderInfo() != null) {
                intent.putExtra(
                        "BUILDER_ID",
                        activity.groupInfo.getBuilderInfo().getId()
                );
            }
            intent.setClass(
                    activity,
                    TeamDetailActivity.class
            );
            activity.startActivity(intent);
        }
    }

}

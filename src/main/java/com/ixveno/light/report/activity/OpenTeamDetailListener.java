/*
 * Opens TeamDetailActivity for the activity's group once the network check passes. It copies the
 * team type, team id and group id into intent extras, along with several fields of the activity's
 * groupInfo and the activity's clock list. Offline taps only show a toast, and nothing happens
 * while groupInfo is still null.
 */
package com.ixveno.light.report.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.group.activity.TeamDetailActivity;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * 打开群详情
 */
public final class OpenTeamDetailListener
        extends DebouncedClickListener {
    final ReportSelectTeamMessageActivity activity;

    OpenTeamDetailListener(ReportSelectTeamMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Offline taps stop here with a toast and never reach the groupInfo check.
        if (SystemUtils.isNetworkAvailable() == false) {
            this.activity.showToast(R.string.network_is_not_available, false);
            return;
        }

        // groupInfo can be null before the group has loaded; in that case the tap is silently
        // ignored.
        if (this.activity.groupInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("TEAM_TYPE", this.activity.teamType);
            intent.putExtra("team_id", this.activity.teamID);
            intent.putExtra("GROUP_ID", this.activity.groupID);
            // groupInfo is read again and null-checked before every use. Because the outer check
            // passed, these throw paths only fire if the field is cleared in between.
            GroupInfoBO info = this.activity.groupInfo;
            if (info == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            intent.putExtra("team_name", info.getName());
            info = this.activity.groupInfo;
            if (info == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            intent.putExtra("AVATAR", info.getAvatarFile());
            info = this.activity.groupInfo;
            if (info == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            intent.putExtra("team_intro", info.getGroupDesc());
            info = this.activity.groupInfo;
            if (info == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The member count is widened to long, so the receiver must read it with getLongExtra.
            // Reading it as an int returns the default value.
            intent.putExtra("MEMBER_COUNT", (long) info.getMemberCount());
            intent.putExtra("CLOCK_INFOR_ARRAY_LIST", this.activity.clockInforArrayList);
            info = this.activity.groupInfo;
            if (info == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            intent.putExtra("IS_BUILDER", info.isBuilder());
            info = this.activity.groupInfo;
            if (info == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // BUILDER_ID is only added when builder info exists, so the receiver must supply a
            // default when it is absent.
            if (info.getBuilderInfo() != null) {
                info = this.activity.groupInfo;
                if (info == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                intent.putExtra("BUILDER_ID", info.getBuilderInfo().getId());
            }

            intent.setClass(this.activity, TeamDetailActivity.class);
            this.activity.startActivity(intent);
        }
    }
}

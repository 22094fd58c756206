/*
 * Click handler in CustomTeamChatActivity that opens the team invite screen through TeamHelper2
 * with the current group's type, id and team id; nothing happens while getMGroupInfo returns null.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.TeamHelper2;

final class TeamInviteClickListener implements View.OnClickListener {
    final CustomTeamChatActivity activity;

    TeamInviteClickListener(CustomTeamChatActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        GroupInfoBO bo = activity.getMGroupInfo();
        if (bo != null) {
            int type = bo.getType();
            Integer id = bo.getId();
            // getId returns an Integer that is unboxed here, so the group info must carry an id;
            // the remaining arguments are passed as null, null and false.
            TeamHelper2.startTeamInviteActivity(type, id.intValue(), bo.getTeamID(), null, (String) null,
                    false);
        }
    }
}

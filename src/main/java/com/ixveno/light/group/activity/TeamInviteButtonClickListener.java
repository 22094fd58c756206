/*
 * Opens the team invite screen for the chat's current group through TeamHelper2, passing its type,
 * id and team id, with null for the two optional arguments. While no group info is loaded, the
 * click does nothing.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.TeamHelper2;

import kotlin.jvm.internal.Intrinsics;

final class TeamInviteButtonClickListener implements View.OnClickListener {
    final CustomTeamChatActivity activity;

    TeamInviteButtonClickListener(CustomTeamChatActivity customTeamChatActivity) {
        this.activity = customTeamChatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        GroupInfoBO group = this.activity.getMGroupInfo();
        if (group != null) {
            int type = group.getType();
            Integer id = group.getId();
            // A null id throws here, before unboxing, so the invite screen is never started
            // without an id.
            Intrinsics.checkExpressionValueIsNotNull(id, "it.id");
            TeamHelper2.startTeamInviteActivity(type, id.intValue(), group.getTeamID(), null, null, true);
        }
    }
}

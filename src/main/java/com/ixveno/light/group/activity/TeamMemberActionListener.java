/*
 * Handles actions picked from a TeamMemberPopup in TeamMembershipListActivity, each given the
 * row's adapter position. Removing a member goes to GroupService with a RemoveMemberCallback.
 * Toggling mute goes to the IM SDK through IMUtils with a MuteMemberCallback, which updates the
 * row on success.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.group.widget.TeamMemberPopup;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.util.StringUtils;

import java.util.List;

class TeamMemberActionListener implements TeamMemberPopup.MemberActionListener {
    final TeamMembershipListActivity activity;

    TeamMemberActionListener(TeamMembershipListActivity activity) {
        this.activity = activity;
    }

    public void deleteMember(int position) {
        // The user id is read from the row at position before the request and handed to the
        // callback together with that position.
        int uid = activity.adapter.getData().get(position).getUserInfo().getId();
        GroupService.obtain().removeMember(activity.groupId, uid, 1, new RemoveMemberCallback(this, uid, position));
    }

    public void toggleMute(int position) {
        // Without a team id there is no IM team to mute in, so the request is skipped.
        if (StringUtils.isEmpty(activity.teamId)) {
            return;
        }
        List<ReturnMemberListBO> data = activity.adapter.getData();
        // A position past the end of the data is ignored.
        if (data != null && data.size() > position) {
            ReturnMemberListBO memberListBO = data.get(position);
            int uid = memberListBO.getUserInfo().getId();
            // The IM account is the uid with a fixed prefix, so uid 42 gives timing_test_42.
            String account = "timing_test_".toLowerCase() + uid;
            boolean mute = memberListBO.isMute();
            String label = mute ? "禁言" : "解除禁言";
            // !mute asks for the opposite of the row's current state; the old value goes to the
            // callback so it can flip the row on success.
            IMUtils.getInstance().muteMember(activity.teamId, account, !mute, new
                    MuteMemberCallback(this, memberListBO, mute, position, label));
        }
    }
}

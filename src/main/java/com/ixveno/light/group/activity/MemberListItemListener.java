/*
 * Row action handler for the member list. Delete taps pass the row position to the activity's
 * resetPage, and avatar taps open that member's home page.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.group.adapter.TeamMembershipListAdapter;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;

class MemberListItemListener implements TeamMembershipListAdapter.OnMemberActionListener {
    final TeamMembershipListActivity activity;

    MemberListItemListener(TeamMembershipListActivity teamMembershipListActivity) {
        this.activity = teamMembershipListActivity;
    }

    @Override
    public void onDeleteClick(int position) {
        this.activity.resetPage(position);
    }

    @Override
    public void onAvatarOnClickListener(int position) {
        Intent intent = new Intent();
        // The user id is read from the adapter row at this position, so it must be a valid position in
        // the current data.
        intent.putExtra("USER_ID", ((ReturnMemberListBO) this.activity.adapter.getData().get(position)).getUserInfo().getId());
        // The statistics source depends on team type: 2 marks a check-in group, 3 a contract
        // group, and any other value a discussion group. For example, type 3 sends
        // from_joined_contract_group_member.
        if (this.activity.teamType == 2) {
            intent.putExtra("STATISTICS_SOURCE", "from_joined_check_in_group_member");
        } else if (this.activity.teamType == 3) {
            intent.putExtra("STATISTICS_SOURCE", "from_joined_contract_group_member");
        } else {
            intent.putExtra("STATISTICS_SOURCE", "from_joined_discussion_group_member");
        }
        intent.setClass(this.activity, UserHomePageActivity.class);
        this.activity.startActivity(intent);
    }
}

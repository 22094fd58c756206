/*
 * Member grid click handler for TeamDataActivity. The add tile opens sharing; a member tile logs
 * an avatar click and opens that user's home page with a source tag chosen by team type.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.group.adapter.TeamMemberRViewAdapter;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;

import java.util.ArrayList;

class MemberItemClickListener implements TeamMemberRViewAdapter.OnAddClickListener {
    final TeamDataActivity activity;
    final ArrayList memberList;

    MemberItemClickListener(TeamDataActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.memberList = arrayList;
    }

    @Override
    public void onItemOnClickListener(int position, Boolean isAdd) {
        // isAdd is unboxed here, so it must not be null.
        if (isAdd.booleanValue()) {
            this.activity.onShareClick();
            return;
        }
        // The avatar click is tracked and the profile opened only when the item and its user info
        // are non-null.
        if (!(this.memberList.get(position) == null || ((ReturnMemberListBO) this.memberList.get(position)).getUserInfo() == null)) {
            // The event records the source page, this screen's tag, the group id and the clicked
            // user's id.
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), this.activity.getTag(), "头像", String.valueOf(this.activity.groupId), String.valueOf(((ReturnMemberListBO) this.memberList.get(position)).getUserInfo().getId()));
        } else {
            return;
        }
        Intent TeamHomeIntent = new Intent();
        // getUserInfo is non-null here, because the check above returns early otherwise.
        TeamHomeIntent.putExtra("USER_ID", ((ReturnMemberListBO) this.memberList.get(position)).getUserInfo().getId());
        TeamHomeIntent.setClass(this.activity, UserHomePageActivity.class);
        // teamType 2 maps to the check-in source and 3 to the contract source; any other value,
        // such as 1, maps to the discussion source.
        if (this.activity.teamType == 2) {
            TeamHomeIntent.putExtra("STATISTICS_SOURCE", "from_joined_check_in_group_member");
        } else if (this.activity.teamType == 3) {
            TeamHomeIntent.putExtra("STATISTICS_SOURCE", "from_joined_contract_group_member");
        } else {
            TeamHomeIntent.putExtra("STATISTICS_SOURCE", "from_joined_discussion_group_member");
        }
        this.activity.startActivity(TeamHomeIntent);
    }
}

package com.ixveno.light.group.activity;

import android.content.Intent;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.group.adapter.TeamMemberDiscussionAdapter;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;

import java.util.ArrayList;

class TeamInviteMemberClickListener implements TeamMemberDiscussionAdapter.MemberItemClickListener {

    final TeamCommonInviteActivity activity;
    final ArrayList list;

    TeamInviteMemberClickListener(TeamCommonInviteActivity commonInviteActivity, ArrayList arrayList) {
        this.activity = commonInviteActivity;
        this.list = arrayList;
    }

    /**
     * Only members not yet in the group open a profile; clicks on joined members, or on entries without user info, do nothing.
     */
    @Override
    public void onItemOnClickListener(int index, Boolean isJoin) {
        if (!isJoin.booleanValue()) {

            // The tracking event is logged and the profile opened only when the entry and its user info are present.
            if (list.get(index) != null && ((ReturnMemberListBO) list.get(index)).getUserInfo() != null) {
                EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "讨论组群详情页", "头像", String.valueOf(activity.groupId),
                        String.valueOf(((ReturnMemberListBO) list.get(index)).getUserInfo().getId()), "未进群");

                Intent intent = new Intent();
                // The profile page reads the user id from the USER_ID extra.
                intent.putExtra("USER_ID", ((ReturnMemberListBO) list.get(index)).getUserInfo().getId());
                intent.setClass(activity, UserHomePageActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}

/*
 * Rank-row click handler for the clock-in group screen: it maps the clicked position to that
 * member's user id and opens their home page, tagging the visit with a statistics source.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.group.adapter.StudyRankAdapter;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.RankListBO;

class ClockInMemberClickListener implements StudyRankAdapter.OnRankClickListener {
    final ClockInGroupBO clockInGroup;
    final TeamClockInviteActivity activity;

    ClockInMemberClickListener(TeamClockInviteActivity activity, ClockInGroupBO clockInGroupBO) {
	this.activity = activity;
	this.clockInGroup = clockInGroupBO;
    }

    @Override
    public void onClick(int position) {
	Intent intent = new Intent();
	// position indexes the group's rank list as captured at construction; the raw list element is
	// cast to RankListBO.
	intent.putExtra("USER_ID", ((RankListBO) clockInGroup.getRankList().get(position)).getUserInfo().getId());
	intent.putExtra("STATISTICS_SOURCE", "from_joined_check_in_group_member");
	intent.setClass(activity, UserHomePageActivity.class);
	activity.startActivity(intent);
    }
}

/*
 * Team member observer for the chat screen that refreshes the message list when member data is
 * updated, so the messages on screen reflect the member change.
 */
package com.ixveno.light.group.activity;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.ixveno.light.msg.fragment.YunXinTeamMessageFragment;

import java.util.List;

class TeamMemberChangeObserver implements TeamMemberDataChangedObserver {
    final NewTeamActivity activity;

    TeamMemberChangeObserver(NewTeamActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onUpdateTeamMember(List<? extends TeamMember> list) {
	Fragment messagefragment = activity.getMessagefragment();
	// The refresh is skipped when no message fragment exists or when it is some other fragment
	// type.
	if (messagefragment != null && messagefragment instanceof YunXinTeamMessageFragment) {
	    // 更新界面聊天页面成员变化
	    ((YunXinTeamMessageFragment) messagefragment).refreshMessageList();
	}
    }

    @Override
    public void onRemoveTeamMember(List<? extends TeamMember> list) {

    }
}

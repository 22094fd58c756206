/*
 * Contact-change observer for the team chat screen that refreshes the chat message list when
 * friends are added, updated or deleted, or when a user enters or leaves the blacklist.
 */
package com.ixveno.light.group.activity;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.ixveno.light.msg.fragment.YunXinTeamMessageFragment;

import java.util.List;

class ContactChangeMessageRefresher implements ContactChangedObserver {
    final NewTeamActivity activity;

    ContactChangeMessageRefresher(NewTeamActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onAddedOrUpdatedFriends(List<String> accounts) {
	// Refresh happens only when the activity's message fragment exists and is a
	// YunXinTeamMessageFragment; other fragment types are ignored.
	Fragment messagefragment = activity.getMessagefragment();
	if (messagefragment != null && messagefragment instanceof YunXinTeamMessageFragment) {
	    // 更新界面聊天页面成员变化
	    ((YunXinTeamMessageFragment) messagefragment).refreshMessageList();
	}
    }

    @Override
    public void onDeletedFriends(List<String> accounts) {
	Fragment messagefragment = activity.getMessagefragment();
	if (messagefragment != null && messagefragment instanceof YunXinTeamMessageFragment) {
	    // 更新界面聊天页面成员变化
	    ((YunXinTeamMessageFragment) messagefragment).refreshMessageList();
	}
    }

    @Override
    public void onAddUserToBlackList(List<String> account) {
	Fragment messagefragment = activity.getMessagefragment();
	if (messagefragment != null && messagefragment instanceof YunXinTeamMessageFragment) {
	    // 更新界面聊天页面成员变化
	    ((YunXinTeamMessageFragment) messagefragment).refreshMessageList();
	}
    }

    @Override
    public void onRemoveUserFromBlackList(List<String> account) {
	// Unlike the other callbacks, this one reads the first entry of the activity's fragments list
	// directly, and does nothing when that list is null.
	if (activity.fragments != null) {
	    Fragment fragment = (Fragment) activity.fragments.get(0);
	    if (fragment != null && fragment instanceof YunXinTeamMessageFragment) {
		// 更新界面聊天页面成员变化
		((YunXinTeamMessageFragment) fragment).refreshMessageList();
	    }
	}
    }
}

/*
 * Keeps the team chat's message list in step with contact changes. Every friend add, update or
 * delete, and every blacklist addition or removal, refreshes the message list of
 * TeamChatActivity's message fragment. The account lists are only checked for null and are not
 * read, so each event causes a full list refresh however many accounts changed. While the fragment
 * is still null, the events are dropped.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.ixveno.light.msg.fragment.YunXinMessageFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactChangeRefresher implements ContactChangedObserver {
    final TeamChatActivity activity;

    ContactChangeRefresher(TeamChatActivity teamChatActivity) {
        this.activity = teamChatActivity;
    }

    @Override // com.netease.nim.uikit.api.model.contact.ContactChangedObserver
    public void onAddedOrUpdatedFriends(List<String> accounts) {
        // A null list makes the Kotlin parameter check throw before any refresh, here and in the
        // other three callbacks.
        Intrinsics.checkParameterIsNotNull(accounts, "accounts");
        if (this.activity.teamMessageFragment != null) {
            YunXinMessageFragment yunXinMessageFragment = this.activity.teamMessageFragment;
            // The field is read a second time here; if it became null after the first check, the
            // else branch throws a NullPointerException instead of skipping the refresh.
            if (yunXinMessageFragment != null) {
                yunXinMessageFragment.refreshMessageList();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override // com.netease.nim.uikit.api.model.contact.ContactChangedObserver
    public void onDeletedFriends(List<String> accounts) {
        Intrinsics.checkParameterIsNotNull(accounts, "accounts");
        if (this.activity.teamMessageFragment != null) {
            YunXinMessageFragment yunXinMessageFragment = this.activity.teamMessageFragment;
            if (yunXinMessageFragment != null) {
                yunXinMessageFragment.refreshMessageList();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override // com.netease.nim.uikit.api.model.contact.ContactChangedObserver
    public void onAddUserToBlackList(List<String> account) {
        // Blacklist additions and removals take exactly the same path as friend changes; the
        // method bodies differ only in the parameter name.
        Intrinsics.checkParameterIsNotNull(account, "account");
        if (this.activity.teamMessageFragment != null) {
            YunXinMessageFragment yunXinMessageFragment = this.activity.teamMessageFragment;
            if (yunXinMessageFragment != null) {
                yunXinMessageFragment.refreshMessageList();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override // com.netease.nim.uikit.api.model.contact.ContactChangedObserver
    public void onRemoveUserFromBlackList(List<String> account) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        if (this.activity.teamMessageFragment != null) {
            YunXinMessageFragment yunXinMessageFragment = this.activity.teamMessageFragment;
            if (yunXinMessageFragment != null) {
                yunXinMessageFragment.refreshMessageList();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}

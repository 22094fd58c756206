/*
 * Listens for contact changes: friends added, updated or deleted, and users added to or removed
 * from the blacklist. Each event gets the same response: if the selection screen currently holds a
 * team message fragment, that fragment's message list is refreshed. Events that arrive before the
 * fragment is set are ignored, and the account lists are only null-checked, never read.
 */
package com.ixveno.light.report.activity;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.ixveno.light.msg.fragment.YunXinMessageFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TeamContactChangeObserver implements ContactChangedObserver {

    final ReportSelectTeamMessageActivity activity;

    @Override
    public void onAddUserToBlackList(List<String> account) {
        // A null list fails here, before any refresh happens.
        Intrinsics.checkParameterIsNotNull(account, "account");
        // The field is read twice; the second null check throws only if the field is cleared
        // between the two reads.
        if (activity.teamMessageFragment != null) {
            YunXinMessageFragment messageFragment = activity.teamMessageFragment;
            if (messageFragment == null) {
                Intrinsics.throwNpe();
            }

            messageFragment.refreshMessageList();
        }

    }

    @Override
    public void onAddedOrUpdatedFriends(List<String> accounts) {
        Intrinsics.checkParameterIsNotNull(accounts, "accounts");
        if (activity.teamMessageFragment != null) {
            YunXinMessageFragment messageFragment = activity.teamMessageFragment;
            if (messageFragment == null) {
                Intrinsics.throwNpe();
            }

            messageFragment.refreshMessageList();
        }

    }

    @Override
    public void onDeletedFriends(List<String> accounts) {
        Intrinsics.checkParameterIsNotNull(accounts, "accounts");
        if (activity.teamMessageFragment != null) {
            YunXinMessageFragment messageFragment = activity.teamMessageFragment;
            if (messageFragment == null) {
                Intrinsics.throwNpe();
            }

            messageFragment.refreshMessageList();
        }

    }

    @Override
    public void onRemoveUserFromBlackList(List<String> account) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        if (activity.teamMessageFragment != null) {
            YunXinMessageFragment messageFragment = activity.teamMessageFragment;
            if (messageFragment == null) {
                Intrinsics.throwNpe();
            }

            messageFragment.refreshMessageList();
        }

    }

     TeamContactChangeObserver(ReportSelectTeamMessageActivity activity){
         this.activity = activity;
    }
}

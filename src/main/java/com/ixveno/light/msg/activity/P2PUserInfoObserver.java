/*
 * Re-requests the peer's profile when the NIM UI kit reports changed user info for this
 * conversation's account.
 */
package com.ixveno.light.msg.activity;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;

import java.util.List;

class P2PUserInfoObserver implements UserInfoObserver {

    final P2PConversationActivity activity;

    P2PUserInfoObserver(P2PConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoChanged(List<String> accounts) {
        // Other accounts in the list are ignored, so unrelated profile changes trigger no request.
        if (accounts.contains(activity.sessionId)) {
            activity.requestBuddyInfo();
        }
    }
}

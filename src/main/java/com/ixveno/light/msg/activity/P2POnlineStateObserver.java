/*
 * Refreshes the open conversation's online state display when a subscribed online-state event
 * includes its peer.
 */
package com.ixveno.light.msg.activity;

import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;

import java.util.Set;

/**
 * 事件订阅通道接收到的数据通过这个对象传递
 */

class P2POnlineStateObserver implements OnlineStateChangeObserver {

    final P2PConversationActivity activity;

    P2POnlineStateObserver(P2PConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onlineStateChange(Set<String> accounts) {
        // Events for other accounts are ignored; the set must be non-null.
        if (accounts.contains(activity.sessionId)) {
            activity.displayOnlineState();
        }
    }
}

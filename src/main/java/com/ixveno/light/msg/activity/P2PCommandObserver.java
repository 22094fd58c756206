/*
 * Filters incoming NIM custom notifications down to those meant for the open conversation and
 * passes them to the activity for display.
 */
package com.ixveno.light.msg.activity;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

class P2PCommandObserver implements Observer<CustomNotification> {

    final P2PConversationActivity activity;

    P2PCommandObserver(P2PConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(CustomNotification message) {
        // Only a P2P notification whose session id equals this screen's is shown;
        // activity.sessionId must be non-null.
        if (!activity.sessionId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
            return;
        }
        activity.showCommandMessage(message);
    }
}

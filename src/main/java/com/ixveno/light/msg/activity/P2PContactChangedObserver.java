/*
 * Keeps the conversation title current when friend or blacklist data changes. All four callbacks
 * ignore the account list and redo the same title refresh. That means a change to any account
 * updates this screen's title.
 */
package com.ixveno.light.msg.activity;

import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

/**
 * 联系人属性变化观察者
 */

class P2PContactChangedObserver implements ContactChangedObserver {

    final P2PConversationActivity activity;

    P2PContactChangedObserver(P2PConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddUserToBlackList(List<String> account) {
        // The match is case-insensitive; this session shows the stored customer service name
        // instead of a looked-up user name.
        if (activity.sessionId.equalsIgnoreCase("timing_test_1")) {
            // Concatenating with "" shows a null name as the text "null" rather than throwing.
            activity.title_tv.setText("" + activity.customerServiceName);
        } else {
            // Any other session takes its title from the NIM UI kit's P2P display name for the
            // session id.
            activity.title_tv.setText(UserInfoHelper.getUserTitleName(activity.sessionId, SessionTypeEnum.P2P));
        }
    }

    @Override
    public void onAddedOrUpdatedFriends(List<String> account) {
        if (activity.sessionId.equalsIgnoreCase("timing_test_1")) {
            activity.title_tv.setText("" + activity.customerServiceName);
        } else {
            activity.title_tv.setText(UserInfoHelper.getUserTitleName(activity.sessionId, SessionTypeEnum.P2P));
        }
    }

    @Override
    public void onDeletedFriends(List<String> account) {
        if (activity.sessionId.equalsIgnoreCase("timing_test_1")) {
            activity.title_tv.setText("" + activity.customerServiceName);
        } else {
            activity.title_tv.setText(UserInfoHelper.getUserTitleName(activity.sessionId, SessionTypeEnum.P2P));
        }
    }

    @Override
    public void onRemoveUserFromBlackList(List<String> account) {
        if (activity.sessionId.equalsIgnoreCase("timing_test_1")) {
            activity.title_tv.setText("" + activity.customerServiceName);
        } else {
            activity.title_tv.setText(UserInfoHelper.getUserTitleName(activity.sessionId, SessionTypeEnum.P2P));
        }
    }
}

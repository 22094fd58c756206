/*
 * Forwards newly received chat messages to the fragment's message list panel and then refreshes
 * the fragment, first dropping notification messages in team sessions.
 */
package com.ixveno.light.msg.fragment;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

class IncomingMessageObserver implements Observer<List<IMMessage>> {

    final YunXinMessageFragment fragment;

    IncomingMessageObserver(YunXinMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(List<IMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        // 群会话中先过滤通知类消息
        if (fragment.sessionType == SessionTypeEnum.Team) {
            messages = StringUtil.filterMsgByNotification(messages);
        }

        // Checked again because in a team session the filter may leave nothing; an empty result
        // then skips both the panel update and the refresh.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        fragment.messageListPanel.onIncomingMessage(messages);
        fragment.refreshMessages();
    }

}

package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What a chat screen does for the panels it hosts.
 */
public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onItemFooterClick(IMMessage message);

    /**
     * A chat room message was tapped.
     */
    void oporate(ChatRoomMessage message);
}

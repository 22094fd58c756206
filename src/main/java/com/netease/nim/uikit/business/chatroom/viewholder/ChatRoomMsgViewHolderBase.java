/*
 * Base of chat room message rows. It lets subclasses reach the chat room adapter's flags and the
 * left avatar, and sends a tapped message to the container's proxy.
 */
package com.netease.nim.uikit.business.chatroom.viewholder;

import com.netease.nim.uikit.business.chatroom.adapter.ChatRoomMsgAdapter;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * A message of a chat room list; a tap hands it to the screen.
 */
public abstract class ChatRoomMsgViewHolderBase extends MsgViewHolderBase {

    public ChatRoomMsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected ChatRoomMsgAdapter getMsgAdapter() {
        // The cast holds because ChatRoomMsgAdapter is the adapter that creates chat room holders.
        // Used with another adapter, it throws ClassCastException.
        return (ChatRoomMsgAdapter) adapter;
    }

    protected void setAvatarLeft(int visibility) {
        avatarLeft.setVisibility(visibility);
    }

    @Override
    protected void onItemClick() {
        Container container = adapter.getContainer();
        // With no proxy set, a tap does nothing.
        if (container.proxy != null) {
            // Messages in these rows are chat room messages, which is why the cast is made.
            container.proxy.oporate((ChatRoomMessage) message);
        }
    }
}

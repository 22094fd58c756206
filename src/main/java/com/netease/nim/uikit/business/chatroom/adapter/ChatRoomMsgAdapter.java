package com.netease.nim.uikit.business.chatroom.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.chatroom.viewholder.ChatRoomMsgViewHolderCustom;
import com.netease.nim.uikit.business.chatroom.viewholder.ChatRoomMsgViewHolderText;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Messages of a chat room: text lines, and tips for custom messages.
 */
public class ChatRoomMsgAdapter extends BaseMultiItemFetchLoadAdapter {
    /**
     * The list is on the host's own live screen, where tips use the light theme.
     */
    public boolean isOpenLive;

    /**
     * The list is on the host's own screen; the host's messages are labelled as its own.
     */
    public boolean isMySelf;

    public ChatRoomMsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data, container);
    }

    @Override
    protected Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message) {
        return message.getAttachment() != null ? ChatRoomMsgViewHolderCustom.class : ChatRoomMsgViewHolderText.class;
    }
}

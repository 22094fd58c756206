package com.netease.nim.uikit.business.chatroom.module;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.chatroom.adapter.ChatRoomMsgAdapter;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a chat room. New messages scroll the list down when it is at the bottom (or
 * after this side sent); otherwise the scroll-to-bottom button shows until it is tapped.
 */
public class ChatRoomMsgListPanel {
    private static final int HISTORY_SIZE = 100;

    private final String roomId;
    private final RecyclerView messageListView;
    private final ImageView scrollToBottomView;
    private final ChatRoomMsgAdapter adapter;
    private final List<IMMessage> items = new ArrayList<>();
    private boolean mySend;

    public ChatRoomMsgListPanel(Container container, RecyclerView messageListView, Context context,
                                ImageView scrollToBottomView, String roomId) {
        this.roomId = roomId;
        this.messageListView = messageListView;
        this.scrollToBottomView = scrollToBottomView;
        messageListView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChatRoomMsgAdapter(messageListView, items, container);
        messageListView.setAdapter(adapter);
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    ChatRoomMsgListPanel.this.scrollToBottomView.setVisibility(View.GONE);
                }
            }
        });
        scrollToBottomView.setVisibility(View.GONE);
        scrollToBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToBottom();
            }
        });
    }

    /**
     * With needFirstLoad (a running live), shows the room's history up to anchorTime (0 = now) and
     * then posts SP_LIVE_CHAT_ROOM_HISTORY_MESSAGE, on which the live page shows and starts its
     * player; without it (a replay), loads no history and posts it at once.
     */
    public void setNeedfirstLoad(boolean needFirstLoad, long anchorTime) {
        if (!needFirstLoad) {
            EventBusHelper.post(new EventMessage<>(EventCodes.SP_LIVE_CHAT_ROOM_HISTORY_MESSAGE));
            return;
        }
        NIMClient.getService(ChatRoomService.class).pullMessageHistory(roomId, anchorTime, HISTORY_SIZE)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMessage> result, Throwable exception) {
                        EventBusHelper.post(new EventMessage<>(EventCodes.SP_LIVE_CHAT_ROOM_HISTORY_MESSAGE));
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        for (ChatRoomMessage message : result) {
                            items.add(0, message);
                        }
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });
    }

    /**
     * The list is on the host's own screen: the host's messages are labelled as its own.
     */
    public void setMySelf(boolean mySelf) {
        adapter.isMySelf = mySelf;
    }

    public void setOpenLive(boolean openLive) {
        adapter.isOpenLive = openLive;
    }

    /**
     * The next message shown was sent by this side, so the list goes to the bottom for it.
     */
    public void setMySend(boolean mySend) {
        this.mySend = mySend;
    }

    /**
     * Adds the received messages of this room, if this side is still in it.
     */
    public void onIncomingMessage(List<ChatRoomMessage> messages) {
        if (!NimUIKitImpl.isInChatRoom(roomId)) {
            return;
        }
        int start = items.size();
        for (ChatRoomMessage message : messages) {
            if (roomId.equals(message.getSessionId()) && adapter.indexOf(message) < 0) {
                items.add(message);
            }
        }
        int count = items.size() - start;
        if (count > 0) {
            if (count > 1) {
                adapter.notifyItemRangeInserted(start, count - 1);
            }
            showNew();
        }
    }

    public void onMsgSend(IMMessage message) {
        items.add(message);
        showNew();
    }

    private void showNew() {
        boolean atBottom = !messageListView.canScrollVertically(1);
        adapter.notifyItemInserted(items.size() - 1);
        if (atBottom || mySend) {
            scrollToBottom();
        } else {
            scrollToBottomView.setVisibility(View.VISIBLE);
        }
        mySend = false;
    }

    public void scrollToBottom() {
        scrollToBottomView.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    /**
     * The list has nothing open that the back key should close first.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onResume() {
        adapter.notifyDataSetChanged();
    }

    public void onPause() {
        messageListView.stopScroll();
    }

    public void onDestroy() {
        messageListView.setAdapter(null);
    }
}

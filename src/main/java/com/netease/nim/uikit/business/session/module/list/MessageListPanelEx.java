/*
 * Owns the list of messages shown for one session and the RecyclerView adapter built on that same
 * list. History arrives from the SDK in pages of PAGE_SIZE and is put in front when the user
 * reaches the top. onIncomingMessage and onMsgSend append new messages when called. The
 * constructor subscribes to SDK revoke events and to the clear-history helper, so onDestroy must
 * be called to drop both subscriptions.
 */
package com.netease.nim.uikit.business.session.module.list;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a P2P or team chat (the RecyclerView messageListView of the screen): it
 * loads the history page by page as the user scrolls up, adds the messages sent and received in
 * the session, and drops revoked messages and cleared histories.
 */
public class MessageListPanelEx {
    private static final int PAGE_SIZE = 20;

    /**
     * Told the ids of the messages picked when messages are picked (e.g. for a report).
     */
    public interface CheckBoxListener {
        void checkBoxClick(List<Long> selectedMsgIds);
    }

    private final Container container;
    private final RecyclerView messageListView;
    private final MsgAdapter adapter;
    /**
     * This same list object is handed to MsgAdapter. Each change here is followed by a notify call
     * so the adapter redraws.
     */
    private final List<IMMessage> items = new ArrayList<>();
    /**
     * Set while a history query is out, so repeated scroll events at the top start only one query.
     */
    private boolean loading;
    /**
     * Set once a page comes back short or null; after that loadHistory returns at once for this
     * panel.
     */
    private boolean noMoreHistory;

    private final Observer<RevokeMsgNotification> revokeObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification notification) {
            adapter.deleteItem(notification.getMessage());
        }
    };

    private final MessageListPanelHelper.LocalMessageObserver clearObserver = new MessageListPanelHelper.LocalMessageObserver() {
        @Override
        public void onClearMessages(String account) {
            // The helper tells every open panel, so only the panel of the cleared account empties
            // its list.
            if (container.account.equals(account)) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public MessageListPanelEx(Container container, View rootView) {
        this.container = container;
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        adapter = new MsgAdapter(messageListView, items, container);
        messageListView.setAdapter(adapter);
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy below zero means the list moved toward older messages.
                // canScrollVertically(-1) false means the top is reached, so a page is asked for
                // only at the very top.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    loadHistory();
                }
            }
        });
        messageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && MessageListPanelEx.this.container.proxy != null) {
                    MessageListPanelEx.this.container.proxy.shouldCollapseInputPanel();
                }
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // work after the input panel is told to collapse.
                return false;
            }
        });
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, true);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, true);
        // The first page is requested at once; with items empty it is anchored on an empty
        // message.
        loadHistory();
    }

    public void setCheckBoxListener(CheckBoxListener listener) {
        adapter.checkBoxListener = listener;
    }

    /** Report mode: a check box on each message to pick the ones to report. */
    public void setmIsShowReport(boolean showReport) {
        adapter.showReport = showReport;
        adapter.notifyDataSetChanged();
    }

    /** The list that holds the picked messages' ids; picking and unpicking change it. */
    public void setmSelectedMsgIds(List<Long> selectedMsgIds) {
        adapter.selectedMsgIds = selectedMsgIds;
        adapter.notifyDataSetChanged();
    }

    /**
     * Must be called when the screen goes away. Otherwise the SDK and the helper singleton keep
     * references to this panel's observers.
     */
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, false);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, false);
    }

    /**
     * Loads the page of history before the first message shown (the latest page at first).
     */
    private void loadHistory() {
        if (loading || noMoreHistory) {
            return;
        }
        loading = true;
        // While nothing is shown, an empty message of time 0 for this session is the anchor. After
        // that the oldest shown message, at index 0, is the anchor, and QUERY_OLD asks for
        // messages before it.
        IMMessage anchor = items.isEmpty()
                ? MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0)
                : items.get(0);
        // Captured before the async call, because items is no longer empty by the time a later
        // page returns.
        final boolean first = items.isEmpty();
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        loading = false;
                        // A short page means the history is used up. Example: 13 messages come
                        // back, 13 < 20, so noMoreHistory is set and the 13 are still inserted
                        // below. A failed query (null) also stops further loading.
                        if (result == null || result.size() < PAGE_SIZE) {
                            noMoreHistory = true;
                        }
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // Older messages go in front of what is shown; only the inserted range is
                        // notified, so existing rows are not rebound.
                        items.addAll(0, result);
                        adapter.notifyItemRangeInserted(0, result.size());
                        // Only the first page scrolls to the bottom to show the latest message;
                        // later pages leave the user where they scrolled.
                        if (first) {
                            scrollToBottom();
                        }
                    }
                });
    }

    /**
     * Adds the received messages that belong to this session.
     */
    public void onIncomingMessage(List<IMMessage> messages) {
        // Checked before adding, so the list follows new messages only when the user was already
        // at the bottom, and does not jump while they read older ones.
        boolean atBottom = !messageListView.canScrollVertically(1);
        boolean added = false;
        for (IMMessage message : messages) {
            // Messages of other sessions are skipped, and adapter.indexOf keeps a message already
            // shown from being added twice.
            if (isMyMessage(message) && adapter.indexOf(message) < 0) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            adapter.notifyDataSetChanged();
            if (atBottom) {
                scrollToBottom();
            }
        }
    }

    /**
     * Shows a message this side just sent (or is sending).
     */
    public void onMsgSend(IMMessage message) {
        // A message already in the list, such as one being resent, is redrawn in place instead of
        // added a second time.
        if (adapter.indexOf(message) < 0) {
            items.add(message);
            adapter.notifyItemInserted(items.size() - 1);
        } else {
            adapter.refreshItem(message);
        }
        scrollToBottom();
    }

    /**
     * Redraws the messages, e.g. after their sending state or the names shown changed.
     */
    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToBottom() {
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    private boolean isMyMessage(IMMessage message) {
        // Both type and id are compared, so a P2P chat and a team whose ids are the same string
        // stay apart.
        return message.getSessionType() == container.sessionType && container.account.equals(message.getSessionId());
    }
}

/*
 * Shows a chat room text message as a single line, the sender's name then the text, with no
 * bubble, avatar, time or name row. The adapter's flags choose the label and colour. isMySelf
 * turns this side's own messages into the "me" string. isOpenLive picks the name colour.
 */
package com.netease.nim.uikit.business.chatroom.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * A chat room text message as one line: the sender's name, then the text.
 */
public class ChatRoomMsgViewHolderText extends ChatRoomMsgViewHolderBase {
    private TextView bodyTextView;

    public ChatRoomMsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text_chat_room;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body_chat_room);
    }

    @Override
    protected void bindContentView() {
        // The time, left avatar and name container are hidden because the name is drawn inline
        // with the text.
        timeTextView.setVisibility(View.GONE);
        setAvatarLeft(View.GONE);
        nameContainer.setVisibility(View.GONE);
        // The "me" label applies only to messages this side sent, and only on the host's own
        // screen. Any other message is named by ChatRoomViewHolderHelper.
        String name = getMsgAdapter().isMySelf && !isReceivedMessage() ? context.getString(R.string.nim_chat_room_me)
                : ChatRoomViewHolderHelper.getName((ChatRoomMessage) message);
        // A null content becomes empty text, so the line shows just the name and the colon.
        String text = message.getContent() == null ? "" : message.getContent();
        // For a sender "Ann" and the text "hi", the line is "Ann：hi" with a full-width colon. The
        // name part gets #5AC3BE on the open live theme and #FFD700 otherwise.
        bodyTextView.setText(StringUtil.getTextColorFormat(new SpannableStringBuilder(name + "：" + text), name,
                getMsgAdapter().isOpenLive ? "#5AC3BE" : "#FFD700"));
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
}

/*
 * Shows a chat room message as a plain tip line with no time, avatar, name or bubble, and fills
 * one text view with the message's display text. inflateContentView looks up the text view and
 * icon, and bindContentView uses them, so inflation must come first. Styling depends on the
 * adapter's isOpenLive flag.
 */
package com.netease.nim.uikit.business.chatroom.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;

/**
 * 聊天室消息Tip项的ViewHolder
 */
public class ChatRoomMsgViewHolderCustom extends ChatRoomMsgViewHolderBase {

    protected TextView bodyTextView;
    protected ImageView message_item_portrait_left;

    public ChatRoomMsgViewHolderCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        timeTextView.setVisibility(View.GONE);
        setAvatarLeft(View.GONE);
        nameContainer.setVisibility(View.GONE);
        contentContainer.setBackgroundResource(R.color.transparent);
        // Text is set only for non-empty display text; otherwise the view's text is cleared.
        if (!StringUtils.isEmpty(getDisplayText())){
            bodyTextView.setText(getDisplayText());
        } else {
            bodyTextView.setText("");
        }
        // The cast needs the body text's parent in the tip layout to be a LinearLayout, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bodyTextView.getLayoutParams();
        // In live mode the icon is hidden, the text is teal and the margin is 15dp. Otherwise the
        // icon shows, the text is white and the margin is 7dp.
        if (getMsgAdapter().isOpenLive) {
            message_item_portrait_left.setVisibility(View.GONE);
            bodyTextView.setTextColor(Color.parseColor("#5AC3BE"));
            layoutParams.leftMargin = ScreenUtils.dip2px(context, 15);
        } else {
            message_item_portrait_left.setVisibility(View.VISIBLE);
            bodyTextView.setTextColor(Color.WHITE);
            layoutParams.leftMargin = ScreenUtils.dip2px(context, 7);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text_chat_room_tip;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return false;
    }

    @Override
    protected void inflateContentView() {
        // Both lookups must find their views in the tip layout, because bindContentView
        // dereferences them without null checks.
        bodyTextView = findViewById(R.id.nim_message_item_text_body_chat_room_tip);
        timeTextView.setVisibility(View.GONE);
        message_item_portrait_left = findViewById(R.id.iv_icon);
    }

    /**
     * Subclasses can override this to show other text. An empty result clears the body text.
     */
    protected String getDisplayText() {
        return message.getContent();
    }
}

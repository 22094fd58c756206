/*
 * Shows a message's text in a long-pressable body, and a fixed notice when there is no text to
 * show.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A text message, and any message kind this version cannot show (it says so).
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    @Override
    protected void bindContentView() {
        String content = message.getContent();
        // A null or empty content shows the unsupported-message string instead of a blank body.
        bodyTextView.setText(TextUtils.isEmpty(content) ? context.getString(R.string.nim_unsupported_message) : content);
    }
}

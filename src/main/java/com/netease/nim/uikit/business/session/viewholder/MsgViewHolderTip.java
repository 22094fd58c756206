/*
 * Shows a message's content as a plain label placed in the middle of the list rather than at a
 * side.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A tip or notification line, centred and without bubble.
 */
public class MsgViewHolderTip extends MsgViewHolderBase {
    private TextView tipTextView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_tip;
    }

    @Override
    protected void inflateContentView() {
        // No long-click listener is attached to the label, unlike the text holder's body.
        tipTextView = findViewById(R.id.message_item_tips_label);
    }

    @Override
    protected void bindContentView() {
        // The content is shown as is; a null content leaves the label empty.
        tipTextView.setText(message.getContent());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}

/*
 * Shows a short text message with an icon in front, chosen by the attachment's message type.
 * inflateContentView finds the text view. bindContentView then builds a spannable string and
 * replaces its leading placeholder with the icon.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.widget.CenterAlignImageSpan;
import com.netease.nim.uikit.message.attachment.WordAttachment;

public class MsgViewHolderWord extends MsgViewHolderBase {

    private TextView tvWordTxt;

    public MsgViewHolderWord(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        WordAttachment attachment = (WordAttachment) message.getAttachment();
        // With no attachment, the method returns without changing the text view.
        if(attachment == null) {
            return;
        }

        Drawable drawable = null;
        int msgType = attachment.getMsgType();
        // Types 3, 2 and 1 each map to a fixed drawable. Any other type leaves the drawable null,
        // so no span is set and the literal placeholder text stays visible.
        if(msgType == 3) {
            drawable = context.getResources().getDrawable(R.drawable.time_line_msg_baozi);
        } else if(msgType == 2) {
            drawable = context.getResources().getDrawable(R.drawable.time_line_msg_sheep);
        } else if(msgType == 1) {
            drawable = context.getResources().getDrawable(R.drawable.message_icon_zan);
        }

        String content = attachment.getMsg();
        String simpleText = "[icon] " + content;
        SpannableString spannableString = new SpannableString(simpleText);
        if(drawable != null) {
            // A drawable's bounds start empty, so they are set to its intrinsic size before it
            // goes into the span. The span covers characters 0 to 6, exactly the six-character
            // "[icon]" placeholder.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // the "[icon]" placeholder is replaced by the drawable
            spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvWordTxt.setText(spannableString);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_word;
    }

    @Override
    public void inflateContentView() {
        tvWordTxt = (TextView) findViewById(R.id.tv_word_txt);
    }
}

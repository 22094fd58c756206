package com.netease.nim.uikit.common.util.string;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {

    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }

    /**
     * The text with every whitespace character taken out.
     */
    public static String removeBlanks(String content) {
        return content == null ? null : content.replaceAll("\\s", "");
    }

    /**
     * Colours the first occurrence of target in the text, e.g. a name inside "name的图文：".
     */
    public static SpannableStringBuilder getTextColorFormat(SpannableStringBuilder text, String target, String color) {
        int start = target == null ? -1 : text.toString().indexOf(target);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, start + target.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * The text with the first occurrence of target in bold.
     */
    public static SpannableStringBuilder getTextBoldFormat(String text, String target) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = target == null ? -1 : text.indexOf(target);
        if (start >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The messages without the team notifications (joins, leaves, renames...).
     */
    public static List<IMMessage> filterMsgByNotification(List<IMMessage> messages) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getMsgType() != MsgTypeEnum.notification) {
                result.add(message);
            }
        }
        return result;
    }
}

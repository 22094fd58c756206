package com.ixveno.lightlibrary.util.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Caps the length of an input. With chineseDouble each Chinese character counts as two, so a cap
 * of 20 takes 10 Chinese characters or 20 others. Input beyond the cap is cut off, with a toast
 * when a context is given.
 */
public class InputLengthFilter implements InputFilter {

    private final Context context;
    private final int max;
    private final boolean chineseDouble;

    public InputLengthFilter(Context context, int max, boolean chineseDouble) {
        this.context = context;
        this.max = max;
        this.chineseDouble = chineseDouble;
    }

    public InputLengthFilter(int max) {
        this(null, max, false);
    }

    /**
     * How many Chinese characters the text holds.
     */
    public static int getChineseCount(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (isChinese(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int left = max - (weight(dest, 0, dest.length()) - weight(dest, dstart, dend));
        int i = start;
        while (i < end) {
            int w = weight(source, i, i + 1);
            if (w > left) {
                break;
            }
            left -= w;
            i++;
        }
        if (i == end) {
            return null;
        }
        if (context != null) {
            Toast.makeText(context, "最多输入" + max + "个字符", Toast.LENGTH_SHORT).show();
        }
        return source.subSequence(start, i);
    }

    private int weight(CharSequence text, int from, int to) {
        int w = 0;
        for (int i = from; i < to; i++) {
            w += chineseDouble && isChinese(text.charAt(i)) ? 2 : 1;
        }
        return w;
    }

    private static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }
}

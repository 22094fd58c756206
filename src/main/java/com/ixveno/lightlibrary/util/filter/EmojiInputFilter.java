package com.ixveno.lightlibrary.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Drops typed or pasted text that contains emoji.
 */
public class EmojiInputFilter implements InputFilter {

    /**
     * The pattern has three surrogate-pair ranges and one single-character range; a match anywhere
     * in the inserted text counts.
     */
    private static final Pattern EMOJI = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udd00-\\ud83e\\udfff]|[\\u2600-\\u27ff]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning "" rejects the whole insertion, not only the matched characters; returning
        // null keeps the text unchanged.
        return EMOJI.matcher(source.subSequence(start, end)).find() ? "" : null;
    }
}

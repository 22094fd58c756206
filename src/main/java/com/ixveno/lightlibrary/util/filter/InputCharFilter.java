package com.ixveno.lightlibrary.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only Chinese characters, letters and digits of what is typed or pasted.
 */
public class InputCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String kept = typed.replaceAll("[^a-zA-Z0-9\\u4e00-\\u9fa5]", "");
        return kept.equals(typed) ? null : kept;
    }
}

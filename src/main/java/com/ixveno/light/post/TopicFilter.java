/*
 * Input filter that blocks a non-blank insertion and shows a toast when StringUtils.StringFilter3
 * returns false for it. Empty or blank input and accepted text pass unchanged.
 */
package com.ixveno.light.post;

import android.text.InputFilter;
import android.text.Spanned;

import com.ixveno.lightlibrary.util.StringUtils;

class TopicFilter implements InputFilter {
    final AddTrendingActivity activity;

    TopicFilter(AddTrendingActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence charSequence = source;
        // An empty result cancels the whole inserted range, so a paste that StringFilter3 rejects
        // is dropped entirely.
        if (charSequence.length() > 0 && String.valueOf(charSequence).trim().length() > 0 && !StringUtils.StringFilter3(String.valueOf(charSequence))) {
            this.activity.showToast("话题中含有特殊符号，请重新编辑", false);
            charSequence = "";
        }
        return charSequence;
    }
}

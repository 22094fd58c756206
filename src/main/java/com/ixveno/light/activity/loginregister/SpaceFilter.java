/*
 * Input filter that rejects an insertion equal to a single space by showing a toast and inserting
 * nothing. All other input passes through unchanged.
 */
package com.ixveno.light.activity.loginregister;

import android.text.InputFilter;
import android.text.Spanned;

class SpaceFilter implements InputFilter{
    final SelectedRecommendTagActivity activity;

    SpaceFilter(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Only an insertion of exactly " " matches. Multi-character text such as "a b" passes.
        if (source.equals(" ")) {
            activity.showToast("学习标签中含有特殊符号，请重新编辑", false);
            return "";
        }

        return source;
    }

}

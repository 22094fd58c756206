/*
 * Input filter that checks each non-blank insertion with StringUtils.StringFilter2. When that
 * check returns false, it shows a toast and drops the insertion. Empty or whitespace-only input
 * skips the check and passes unchanged.
 */
package com.ixveno.light.activity.loginregister;

import android.text.InputFilter;
import android.text.Spanned;

import com.ixveno.lightlibrary.util.StringUtils;

class SpecialCharFilter implements InputFilter{
    final SelectedRecommendTagActivity activity;

    SpecialCharFilter(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions arrive as an empty source, and whitespace-only text skips the check, so
        // neither triggers the toast.
        if (source.length() > 0 && String.valueOf(source).trim().length()>0) {
            boolean b = StringUtils.StringFilter2(String.valueOf(source));
            if (!b) {
                activity.showToast("学习标签中含有特殊符号，请重新编辑", false);
                return "";
            }
        }

        return source;
    }

}

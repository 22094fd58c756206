/*
 * Blocks a space typed into the topic field: input equal to a single space shows a toast and is
 * replaced with nothing, while all other input passes unchanged.
 */
package com.ixveno.light.post;

import android.text.InputFilter;
import android.text.Spanned;

class SpecialCharInputFilter implements InputFilter {
    final AddTrendingActivity activity;

    SpecialCharInputFilter(AddTrendingActivity addTrendingActivity) {
        this.activity = addTrendingActivity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only a lone space matches; a longer insertion that contains a space does not equal " "
        // and is kept.
        if (source.equals(" ")) {
            AddTrendingActivity addTrendingActivity = this.activity;
            String message = "话题中含有特殊符号，请重新编辑";
            boolean toastFlag = false;
            addTrendingActivity.showToast(message, toastFlag);
            // Returning an empty string drops the inserted text from the edit.
            source = "";
        }
        return source;
    }
}

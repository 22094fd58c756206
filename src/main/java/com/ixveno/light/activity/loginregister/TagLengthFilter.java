/*
 * Input filter that caps the field at 15 chars. It trims insertions that would overflow and never
 * splits a surrogate pair at the cut.
 */
package com.ixveno.light.activity.loginregister;

import android.text.InputFilter;
import android.text.Spanned;

class TagLengthFilter implements InputFilter{
    final SelectedRecommendTagActivity activity;

    TagLengthFilter(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range is removed. For example, dest length 12
        // with 2 chars being replaced gives 15 - 10 = 5.
        int keep = 15 - (dest.length() - (dend - dstart));

        if (keep <= 0) {
            activity.showToast("字数不能超过15", false);
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // If the last kept char is a high surrogate, the cut moves back one so the pair stays
            // whole. If that leaves nothing, the insertion is dropped.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

}

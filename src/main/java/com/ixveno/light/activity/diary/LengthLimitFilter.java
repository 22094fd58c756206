package com.ixveno.light.activity.diary;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.ixveno.light.R;

/**
 * Caps input at 140 characters, counting the current text less any replaced range plus the insertion. Over the cap,
 * it shows a toast and keeps only the leading part that fits.
 */
class LengthLimitFilter implements InputFilter {

    final StudyDiaryCommentActivity activity;

    LengthLimitFilter(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int dindex = dest.toString().length() - (dend - dstart);
        int sindex = source.toString().length();
        if (dindex + sindex > 140) {
            Toast.makeText(activity, activity.getString(R.string.reply_content_length, 140), Toast.LENGTH_SHORT).show();
            String result = "";
            // Example: with 135 characters present and 10 pasted, 5 are kept. With 140 or more
            // present, nothing is kept.
            int i = 140 - dindex;
            int index = 0;
            // keep only as many leading characters as still fit
            while (i > 0 && index < sindex) {
                result = result + source.charAt(index);
                i--;
                index++;
            }
            return result;
        }
        return source;
    }
}

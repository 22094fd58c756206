/*
 * Only afterTextChanged acts, so each edit of the reply field in StudyDiaryCommentActivity updates
 * rightText, postView and the post color from the final text.
 */
package com.ixveno.light.activity.diary;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ixveno.light.R;

/**
 * Enables both send buttons while the reply has text other than blanks.
 */
class ReplyTextWatcher implements TextWatcher {
    final StudyDiaryCommentActivity activity;

    ReplyTextWatcher(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes blanks-only input such as "   " count as empty.
        boolean hasText = !TextUtils.isEmpty(s.toString().trim());
        activity.rightText.setEnabled(hasText);
        activity.postView.setEnabled(hasText);
        // Two flags pick one of four colors, e.g. text on a white background gives color_333333,
        // and no text on a non-white one gives gray_text2.
        int color = hasText
                ? (activity.whiteBackground ? R.color.color_333333 : R.color.c_EAEAEA)
                : (activity.whiteBackground ? R.color.color_grey_999999 : R.color.gray_text2);
        activity.postView.setTextColor(activity.getResources().getColor(color));
    }
}

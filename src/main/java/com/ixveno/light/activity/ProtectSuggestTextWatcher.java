/*
 * Validates feedback text as it is typed, and only afterTextChanged acts. It measures the input's
 * length after stripping leading and trailing characters at or below a space. A trimmed length
 * from 10 to 500 inclusive hides the note view and enables the toolbar's right button in an accent
 * colour. Any other length shows the note and disables the button in gray. Below 10 the note is a
 * fixed minimum-length hint, and above 500 it is a formatted message carrying the excess count.
 */
package com.ixveno.light.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.TopToolbar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class ProtectSuggestTextWatcher implements TextWatcher{
    final ProtectSuggestActivity activity;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The two earlier callbacks only run Kotlin's non-null parameter check and change nothing.
        Intrinsics.checkParameterIsNotNull(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkParameterIsNotNull(charSequence, "s");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "s");
        CharSequence text = editable.toString();
        if (text != null) {
            // 去掉首尾空白后判断长度
            int end = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Two-pointer trim: start moves right until the first non-blank char, then end moves
            // left until the last one, where blank means any char code at or below a space. For "
            // abc " start stops at 2 and end at 4, so subSequence(2, 5) is "abc". For an empty or
            // all-blank text end passes start and the slice is empty.
            while (start <= end) {
                boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    end--;
                }
            }
            // Lower bound: a trimmed length of 10 or more goes on to the upper check, and anything
            // shorter falls through to the out-of-range handling below.
            if (text.subSequence(start, end + 1).toString().length() >= 10) {
                // Resets the pointers and trims again from scratch, which gives the same trimmed
                // length as before.
                end = text.length() - 1;
                start = 0;
                startFound = false;
                while (start <= end) {
                    boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        end--;
                    }
                }
                // The upper bound is inclusive, so exactly 500 characters still counts as valid.
                if (text.subSequence(start, end + 1).toString().length() <= 500) {
                    TextView noteView = (TextView) this.activity.findViewById(ViewIds.tv_note_content);
                    Intrinsics.checkExpressionValueIsNotNull(noteView, "tv_note_content");
                    // The note is hidden while input is within range.
                    noteView.setVisibility(View.GONE);
                    TextView rightView = (TextView) ((TopToolbar) this.activity.findViewById(ViewIds.top_view)).findViewById(R.id.tv_right);
                    Intrinsics.checkExpressionValueIsNotNull(rightView, "top_view.findViewById<TextView>(R.id.tv_right)");
                    rightView.setEnabled(true);
                    ((TextView) ((TopToolbar) this.activity.findViewById(ViewIds.top_view)).findViewById(R.id.tv_right)).setTextColor(this.activity.getResources().getColor(R.color.c_5AC3BE));
                    // Returning here keeps the disabling code after the if-block from running for
                    // valid input.
                    return;
                }
            }
        }
        // Reached for any length outside 10..500; the trim is repeated once more to get the length
        // that picks the message.
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        int trimmedLength = text.subSequence(start, end + 1).toString().length();
        String str = "tv_note_content";
        // Below the minimum, for example an empty or whitespace-only text with length 0, the fixed
        // hint string is set before the note is shown.
        if (trimmedLength < 10) {
            ((TextView) this.activity.findViewById(ViewIds.tv_note_content)).setText(R.string.feedback_note_content);
            TextView noteView = (TextView) this.activity.findViewById(ViewIds.tv_note_content);
            Intrinsics.checkExpressionValueIsNotNull(noteView, str);
            noteView.setVisibility(View.VISIBLE);
        } else if (trimmedLength > 500) {
            TextView noteView = (TextView) this.activity.findViewById(ViewIds.tv_note_content);
            Intrinsics.checkExpressionValueIsNotNull(noteView, str);
            StringCompanionObject p = StringCompanionObject.INSTANCE;
            String string = this.activity.getString(R.string.feedback_note_content_upper_limit);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.feedb\u2026note_content_upper_limit)");
            // The format argument is how far past the limit the text is, so 523 trimmed characters
            // give 23.
            Object[] args = {trimmedLength - 500};
            String format = String.format(string, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            noteView.setText(format);
            TextView shownNoteView = (TextView) this.activity.findViewById(ViewIds.tv_note_content);
            Intrinsics.checkExpressionValueIsNotNull(shownNoteView, str);
            shownNoteView.setVisibility(View.VISIBLE);
        }
        // Both out-of-range cases end here, disabling and graying the right toolbar button and
        // undoing the enabled accent state set for valid input.
        View rightView = ((TopToolbar) this.activity.findViewById(ViewIds.top_view)).findViewById(R.id.tv_right);
        Intrinsics.checkExpressionValueIsNotNull(rightView, "top_view.findViewById<TextView>(R.id.tv_right)");
        ((TextView) rightView).setEnabled(false);
        ((TextView) ((TopToolbar) this.activity.findViewById(ViewIds.top_view)).findViewById(R.id.tv_right)).setTextColor(this.activity.getResources().getColor(R.color.gray));
    }

    ProtectSuggestTextWatcher(ProtectSuggestActivity protectSuggestActivity) {
        this.activity = protectSuggestActivity;
    }

}

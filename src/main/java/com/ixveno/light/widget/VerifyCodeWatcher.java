/*
 * Text watcher for the login popup's verification code field. It enables the commit button when
 * the trimmed code is exactly 6 characters long and disables it otherwise. Only afterTextChanged
 * acts; the other two callbacks only check their argument for null.
 */
package com.ixveno.light.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

public final class VerifyCodeWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(s, "s");
        // The text is read back from the popup's field rather than taken from s.
        EditText et_verify_code = (EditText) popupWindow.findViewById(ViewIds.et_verify_code);
        String code = et_verify_code.getText().toString();
        int startIndex = 0;
        int endIndex = code.length() - 1;
        // The loop first moves startIndex right past blanks, then sets this flag and moves
        // endIndex left until it finds a non-blank.
        boolean isSearchLeftPosition = false;
        // trim characters <= ' ' from both ends
        while (startIndex <= endIndex) {
            int position;
            if (!isSearchLeftPosition) {
                position = startIndex;
            } else {
                position = endIndex;
            }
            boolean isBlankChar = code.charAt(position) <= ' ';
            if (!isSearchLeftPosition) {
                if (!isBlankChar) {
                    isSearchLeftPosition = true;
                } else {
                    startIndex++;
                }
            } else if (!isBlankChar) {
                break;
            } else {
                endIndex--;
            }
        }
        // Example: " 123456 " ends with startIndex 1 and endIndex 6, giving "123456". An all-blank
        // or empty text pushes startIndex past endIndex and gives an empty string.
        String trimmedCode = code.subSequence(startIndex, endIndex + 1).toString();
        if (trimmedCode.length() == 6) {
            TextView tv_commit = (TextView) popupWindow.findViewById(ViewIds.tv_commit);
            tv_commit.setEnabled(true);
        } else {
            TextView tv_commit = (TextView) popupWindow.findViewById(ViewIds.tv_commit);
            tv_commit.setEnabled(false);
        }
    }
    final LoginCheckPopupWindow popupWindow;

    VerifyCodeWatcher(LoginCheckPopupWindow paramLoginCheckPopupWindow) {
        this.popupWindow = paramLoginCheckPopupWindow;
    }
}

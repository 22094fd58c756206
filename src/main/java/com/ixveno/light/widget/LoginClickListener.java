/*
 * Debounced click handler for the login check popup that dispatches by view id. The get-code view
 * requests a verification code, the commit view trims the typed code and submits it, and the close
 * view dismisses the window.
 */
package com.ixveno.light.widget;

import android.view.View;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class LoginClickListener extends NoDoubleClickListener {
    final LoginCheckPopupWindow window;

    LoginClickListener(LoginCheckPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        // A null view also falls into this branch and matches neither id below, so it is ignored,
        // as is any other id.
        if (viewId == null || viewId.intValue() != R.id.tv_verify_get) {
            if (viewId != null && viewId.intValue() == R.id.tv_commit) {
                String verifyCode = ((EditText) window.findViewById(ViewIds.et_verify_code)).getText().toString();
                CharSequence text = verifyCode;

                // trim leading and trailing characters up to and including a space
                int startIndex = 0;
                int endIndex = text.length() - 1;
                {
                    boolean startFound = false;
                    while (startIndex <= endIndex) {
                        int index = startFound ? endIndex : startIndex;
                        // Any char with code 32 or below, such as a space, tab or newline, counts
                        // as blank, the same rule String.trim uses.
                        boolean isWhitespace = text.charAt(index) <= 32;
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                startIndex++;
                            }
                        } else {
                            if (!isWhitespace) {
                                break;
                            }
                            endIndex--;
                        }
                    }
                }

                // For example, " 1234\n" ends with startIndex 1 and endIndex 4, giving "1234"; an
                // empty or all-blank input leaves startIndex past endIndex and yields an empty
                // string.
                verifyCode = text.subSequence(startIndex, endIndex + 1).toString();

                window.submitCode(verifyCode);
                return;
            }
            if ((viewId != null && viewId.intValue() == R.id.iv_close)) {
                window.dismiss();
            }
        } else {
            window.requestVerifyCode();
        }
    }
}

/*
 * Checks phone-number input on ReplaceBindPhone2Activity as it is typed and turns the verify
 * button on or off. The rule depends on the area code in areaCodeView. For 86, the field is
 * cleared unless it starts with 1, and it must be exactly 11 characters. For any other code, a
 * lone 0 is cleared and 2 to 11 characters are accepted.
 */
package com.ixveno.light.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BindPhoneTextWatcher implements TextWatcher {
    final ReplaceBindPhone2Activity activity;

    BindPhoneTextWatcher(ReplaceBindPhone2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        int length = editable.toString().trim().length();
        // The area-code text must contain a '+' with something after it, because element 1 of the
        // split is read; for example, "+86" splits to "" and "86".
        if (activity.areaCodeView.getText()
                .toString()
                .trim()
                .split("\\+")[1]
                .equals("86")) {
            if (length > 0) {
                String firstStr = text.substring(0, 1);

                if (!firstStr.equals("1") || firstStr.equals("0")) {
                    editable.clear();
                }
            }
            if (length == 11) {
                activity.verifyView.setEnabled(true);
            } else {
                activity.verifyView.setEnabled(false);
            }
        } else {
            if (length == 1 && text.equals("0")) {
                editable.clear();
            }
            if (length > 1 && length <= 11) {
                activity.verifyView.setEnabled(true);
            } else {
                activity.verifyView.setEnabled(false);
            }
        }
    }
}

/*
 * On tap, takes the digits after "+" in the area code label and passes them to bindPhone; for
 * "+86" that is "86".
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class AccountBindGetCodeClickListener extends NoDoubleClickListener {
    final AccountBindPhoneActivity activity;

    AccountBindGetCodeClickListener(AccountBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        String codeStr = activity.areaCodeView.getText().toString().trim();
        // The label must contain "+", or index 1 does not exist.
        String[] codeList = codeStr.split("\\+");
        activity.bindPhone(codeList[1]);
    }
}

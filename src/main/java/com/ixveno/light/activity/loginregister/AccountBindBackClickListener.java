/*
 * Click listener for the bind screen's back control; every click that reaches onNoDoubleClick goes
 * to onBackPressed, so this control and the system back key take one path.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class AccountBindBackClickListener extends NoDoubleClickListener {
    final AccountBindPhoneActivity activity;

    AccountBindBackClickListener(AccountBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.onBackPressed();
    }
}

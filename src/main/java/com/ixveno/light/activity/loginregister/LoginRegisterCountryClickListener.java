/*
 * Opens CountryCodeActivity for a result under request code 221, the same code the bind screen
 * uses. The pick comes back as AREA_CODE with RESULT_OK, or as RESULT_CANCELED.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class LoginRegisterCountryClickListener extends NoDoubleClickListener {
    final LoginRegisterActivity activity;

    LoginRegisterCountryClickListener(LoginRegisterActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onNoDoubleClick(View v) {
        // 国別選択
        Intent intent = new Intent();
        intent.setClass(activity, CountryCodeActivity.class);
        activity.startActivityForResult(intent, 221);
    }
}

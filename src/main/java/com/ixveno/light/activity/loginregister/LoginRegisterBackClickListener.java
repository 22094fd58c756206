/*
 * Back handler for the login/register screen. It calls onBackPressed only when the clicked view is
 * activity_banner_back_ll; clicks from any other view are ignored.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class LoginRegisterBackClickListener extends NoDoubleClickListener {
    final LoginRegisterActivity activity;

    LoginRegisterBackClickListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.activity_banner_back_ll) {
            activity.onBackPressed();
        }
    }
}

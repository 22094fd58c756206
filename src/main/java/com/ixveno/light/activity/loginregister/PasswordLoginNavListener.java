/*
 * Moves from the login/register screen to the password login screen after a debounced tap. It
 * passes the phone number typed so far, trimmed of surrounding spaces, and the visitor flag under
 * the phone and IS_VISITOR extras; an empty field passes an empty string.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PasswordLoginNavListener extends NoDoubleClickListener {
    final LoginRegisterActivity activity;

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        String obj = this.activity.phoneEditText.getText().toString().trim();
        Intent intent = new Intent(this.activity, PasswordIntoActivity.class);
        intent.putExtra("phone", obj);
        intent.putExtra("IS_VISITOR", activity.isVisitor);
        activity.startActivity(intent);
    }

    PasswordLoginNavListener(LoginRegisterActivity loginRegisterActivity) {
        this.activity = loginRegisterActivity;
    }
}

/*
 * Begins a password login on a debounced tap. It shows the loading indicator and then asks
 * SessionManager for a session id, which LoginSessionCallback forwards to
 * PasswordIntoActivity.login.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordLoginClickListener extends NoDoubleClickListener {
    final PasswordIntoActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        this.activity.showLoading(false);
        SessionManager.getSessionId(this.activity, new LoginSessionCallback(this));
    }

    PasswordLoginClickListener(PasswordIntoActivity passwordIntoActivity) {
        this.activity = passwordIntoActivity;
    }
}

/*
 * Passes the session id obtained for a password login to PasswordIntoActivity.login, reached
 * through the click listener that requested it. A null id fails the Kotlin parameter check before
 * login is called.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.lightlibrary.util.session.SessionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSessionCallback implements SessionCallback {
    final PasswordLoginClickListener loginClick;

    LoginSessionCallback(PasswordLoginClickListener passwordLoginClickListener) {
        this.loginClick = passwordLoginClickListener;
    }

    @Override
    public void onResult(String sessionId) {
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        this.loginClick.activity.login(sessionId);
    }
}

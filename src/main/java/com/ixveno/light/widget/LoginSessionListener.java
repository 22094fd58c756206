/*
 * Session callback that, once a session id arrives, logs in with the uid already stored on the
 * window; the id itself is used only for a null check.
 */
package com.ixveno.light.widget;

import com.ixveno.lightlibrary.util.session.SessionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSessionListener implements SessionCallback {
    final LoginCheckPopupWindow window;

    LoginSessionListener(LoginCheckPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onResult(String sessionId) {
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        window.loginWithUid(window.uid);
    }
}

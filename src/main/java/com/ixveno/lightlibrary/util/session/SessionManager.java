package com.ixveno.lightlibrary.util.session;

import android.app.Activity;

import java.util.UUID;

/**
 * Supplies the session id that logins, likes, replies and pay orders send along. One id is made
 * per app process; the callback gets it on the calling (main) thread.
 */
public class SessionManager {
    private static String sessionId;

    public static void getSessionId(Activity activity, SessionCallback callback) {
        synchronized (SessionManager.class) {
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        callback.onResult(sessionId);
    }
}

package com.ixveno.lightlibrary.util.session;

/**
 * Receives the session id that SessionManager supplies.
 */
public interface SessionCallback {
    void onResult(String sessionId);
}

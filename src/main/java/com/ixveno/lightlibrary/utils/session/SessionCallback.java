package com.ixveno.lightlibrary.utils.session;

/**
 * The session id callback under this package's name.
 */
public interface SessionCallback extends com.ixveno.lightlibrary.util.session.SessionCallback {
}

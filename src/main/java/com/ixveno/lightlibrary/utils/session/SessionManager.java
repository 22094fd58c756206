package com.ixveno.lightlibrary.utils.session;

/**
 * The session id supplier under this package's name.
 */
public class SessionManager extends com.ixveno.lightlibrary.util.session.SessionManager {
}

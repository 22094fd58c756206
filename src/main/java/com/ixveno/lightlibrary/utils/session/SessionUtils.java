package com.ixveno.lightlibrary.utils.session;

/**
 * The session id supplier under the name some screens use.
 */
public class SessionUtils extends com.ixveno.lightlibrary.util.session.SessionManager {
}

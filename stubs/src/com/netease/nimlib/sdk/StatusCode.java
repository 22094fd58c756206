// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Login state of this client.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, PWD_ERROR;

    /**
     * A wrong password stops automatic login until the user logs in again.
     */
    public boolean wontAutoLoginForever() {
        return this == PWD_ERROR;
    }
}

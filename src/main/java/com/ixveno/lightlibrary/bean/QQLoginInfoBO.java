/*
 * Holds a login result: a return code, an open id, an access token and an expiry stored as a long.
 * The two String getters pass through TextUtils.isEmpty, so a null or empty stored value comes
 * back as an empty string and callers never receive null from them. ret and expires_in are
 * returned raw and default to 0.
 */
package com.ixveno.lightlibrary.bean;

import android.text.TextUtils;

public class QQLoginInfoBO {

    /**
     * ret : 0
     * expires_in : 7776000
     */

    private int ret;
    private String openid;
    private String access_token;
    private long expires_in;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getOpenid() {
        if (TextUtils.isEmpty(openid))
            return "";
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        if (TextUtils.isEmpty(access_token))
            return "";
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }
}

/*
 * Holds an accid and token pair as plain string properties whose getters and setters store and
 * return values unchanged, with no validation.
 */
package com.ixveno.lightlibrary.bean;

public class CreateUserBean extends BaseBean {

    private String accid;
    private String token;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

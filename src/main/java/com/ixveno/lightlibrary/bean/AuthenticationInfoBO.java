/*
 * Carries an int type and a list of AuthenticationInfoItemBo entries; getCertList returns the
 * stored list itself, null until set, and serializing this object needs those entries serializable
 * too.
 */
package com.ixveno.lightlibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 认证信息Entity
 */

public class AuthenticationInfoBO implements Serializable{

    private int type;
    private List<AuthenticationInfoItemBo> certList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AuthenticationInfoItemBo> getCertList() {
        return certList;
    }

    public void setCertList(List<AuthenticationInfoItemBo> certList) {
        this.certList = certList;
    }
}

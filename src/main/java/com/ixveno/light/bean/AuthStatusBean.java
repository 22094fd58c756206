package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * The user's identity check state as the server reports it.
 */
public class AuthStatusBean extends BaseBean {

    private int audit_status;

    public int getAudit_status() {
        return audit_status;
    }
}

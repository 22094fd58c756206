package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

/**
 * One certificate of a verified user: its kind and the text shown for it.
 */
public class AuthenticationInfoItemBo implements Serializable {
    private int type;
    private String desc;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}

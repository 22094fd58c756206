package com.ixveno.light.identify.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * My verification record; info is null when I have never applied.
 */
public class IdentifyBean extends BaseBean {

    private IdentifyBO info;

    public IdentifyBO getInfo() {
        return info;
    }
}

/*
 * A response that adds the viewer list to the base fields. The getter returns the field as is,
 * with no empty default.
 */
package com.ixveno.light.live.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The audience of a live.
 */
public class AudienceBean extends BaseBean {
    private List<AudienceBO> list;

    public List<AudienceBO> getList() {
        return list;
    }
}

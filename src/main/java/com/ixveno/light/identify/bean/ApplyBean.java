package com.ixveno.light.identify.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Answer to a verification application: its id, and whether a fee must be paid before review.
 */
public class ApplyBean extends BaseBean {

    private String apply_id;
    private boolean need_pay;

    public String getApply_id() {
        return apply_id;
    }

    public boolean getNeed_pay() {
        return need_pay;
    }
}

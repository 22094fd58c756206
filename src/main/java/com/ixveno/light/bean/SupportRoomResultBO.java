package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Answer to paying for a sponsored study room: the order number.
 */
public class SupportRoomResultBO extends BaseBean {

    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}

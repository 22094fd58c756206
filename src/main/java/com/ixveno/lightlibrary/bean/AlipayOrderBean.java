/*
 * Holds three string values for an Alipay order, appOrderNO, data and orderID, with getters and
 * setters that store and return them unchanged; any may be null.
 */
package com.ixveno.lightlibrary.bean;

public class AlipayOrderBean extends BaseBean {

    private String appOrderNO;
    private String data;
    private String orderID;

    public String getAppOrderNO() {
        return appOrderNO;
    }

    public void setAppOrderNO(String appOrderNO) {
        this.appOrderNO = appOrderNO;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}

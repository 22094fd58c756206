/*
 * Carries a WeChat Pay order prepared by the backend inside the BaseBean result envelope. Each
 * field can only be read.
 */
package com.ixveno.lightlibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order prepared by the backend: the fields the WeChat SDK's pay request needs.
 */
public class WeixinPayOrderBean extends BaseBean {
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * "package" is a Java keyword, so the field is named packageX and the annotation maps the JSON
     * key onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;
    private String orderID;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    /**
     * Kept as a String as received, unlike the long timestamp in RtcAuthBO.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderID() {
        return orderID;
    }
}

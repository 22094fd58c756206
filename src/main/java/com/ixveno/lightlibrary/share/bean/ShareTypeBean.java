package com.ixveno.lightlibrary.share.bean;

/**
 * One target group of a forward: type (e.g. "friend", "group") and the comma-joined ids.
 */
public class ShareTypeBean {
    private String type;
    private String relateIDList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelateIDList() {
        return relateIDList;
    }

    public void setRelateIDList(String relateIDList) {
        this.relateIDList = relateIDList;
    }
}

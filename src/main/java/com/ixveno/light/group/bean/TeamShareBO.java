package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Share card of a group: the image for in-app forwarding and the one for WeChat.
 */
public class TeamShareBO extends BaseBean {

    private String shareImage;
    private String weixinShareImage;

    public String getShareImage() {
        return shareImage;
    }

    public String getWeixinShareImage() {
        return weixinShareImage;
    }
}

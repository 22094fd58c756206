/*
 * Holds a pair of RTMP addresses, one to pull a stream from and one to push a stream to, alongside
 * the shared BaseBean fields.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

public class RtmpUrlBean extends BaseBean {
    private String pullUrl;
    private String pushUrl;

    public String getPullUrl() {
        return pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }
}

package com.ixveno.lightlibrary.share.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * What the server returns for a share: either a mini program (webUrl, pathUrl, imageUrl) or a web
 * page.
 */
public class ShareDataBean extends BaseBean {
    private boolean miniProgram;
    private String webUrl;
    private String pathUrl;
    private String imageUrl;

    public boolean getMiniProgram() {
        return miniProgram;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

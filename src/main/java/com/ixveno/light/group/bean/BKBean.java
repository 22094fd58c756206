package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Share page for a make-up check-in (补卡): friends open it to help.
 */
public class BKBean extends BaseBean {

    private String title;
    private String desc;
    private String imageUrl;
    private String webUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}

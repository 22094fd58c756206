package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Success poster of a finished contract group: one image for outside sharing, one for in-app.
 */
public class TeamShareSucBO extends BaseBean {

    private String inShareImage;
    private String outShareImage;

    public String getInShareImage() {
        return inShareImage;
    }

    public String getOutShareImage() {
        return outShareImage;
    }
}

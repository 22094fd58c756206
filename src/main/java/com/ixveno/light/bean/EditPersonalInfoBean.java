package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Answer to saving the personal info; avatar is the url of the avatar now stored.
 */
public class EditPersonalInfoBean extends BaseBean {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}

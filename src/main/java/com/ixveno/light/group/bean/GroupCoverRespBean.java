/*
 * Wraps a single ImageBO cover in a BaseBean; the cover stays null until setCover is called.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;

public class GroupCoverRespBean extends BaseBean {
    private ImageBO cover;

    public ImageBO getCover() {
        return cover;
    }

    public void setCover(ImageBO cover) {
        this.cover = cover;
    }
}

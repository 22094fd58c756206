package com.ixveno.light.bean.notice;

/**
 * The web link attached to a helper notice: page url and its picture.
 */
public class HelpWebBO {

    private String url;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}

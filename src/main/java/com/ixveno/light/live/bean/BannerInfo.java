package com.ixveno.light.live.bean;

/**
 * One page of the live guide banner: a picture, its text and an optional notice line.
 */
public class BannerInfo {
    private final int imageRes;
    private final String text;
    private final String textNotice;

    public BannerInfo(int imageRes, String text, String textNotice) {
        this.imageRes = imageRes;
        this.text = text;
        this.textNotice = textNotice;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getText() {
        return text;
    }

    public String getTextNotice() {
        return textNotice;
    }
}

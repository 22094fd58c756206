/*
 * Describes a shareable web page card, with two titles, an image, a link and a share type, and
 * maps it to and from the attachment's key-value form. packData adds the five fields to the
 * parent's map, and parseData lets the parent parse first and then reads the same five keys as
 * strings. The link goes out under urlStr and the image under urlImage.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * H5新版消息自定义消息
 */

public class NewWebAttachment extends CustomAttachment {

    private static final String KEY_WEB_MAINTITLE = "mainTitle";
    private static final String KEY_WEB_SUBTITLE = "subTitle";
    private static final String KEY_WEB_IMAGEURL = "urlImage";
    private static final String KEY_WEB_URL = "urlStr";
    private static final String KEY_WEB_SHARETYPE = "shareType";

    private String mainTitle;
    private String subTitle;
    private String urlImage;
    private String urlStr;
    /**
     * Kept as text. No value is checked or converted, so whatever the JSON held comes back as its
     * string form.
     */
    private String shareType;

    public String getMainTitle() {
        return mainTitle;
    }

    public String getShareType() {
        return shareType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlStr() {
        return urlStr;
    }

    @Override
    public HashMap packData() {
        HashMap data = super.packData();
        data.put(KEY_WEB_MAINTITLE, mainTitle);
        data.put(KEY_WEB_IMAGEURL, urlImage);
        data.put(KEY_WEB_SUBTITLE, subTitle);
        data.put(KEY_WEB_URL, urlStr);
        data.put(KEY_WEB_SHARETYPE, shareType);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setMainTitle(data.getString(KEY_WEB_MAINTITLE));
        setUrlImage(data.getString(KEY_WEB_IMAGEURL));
        setSubTitle(data.getString(KEY_WEB_SUBTITLE));
        setUrlStr(data.getString(KEY_WEB_URL));
        // Every key here is read with getString, so a missing key leaves the matching field null
        // instead of failing.
        setShareType(data.getString(KEY_WEB_SHARETYPE));
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}

/*
 * Holds a web link with a preview image and its size for a custom message. packData adds urlStr,
 * urlImage, imageHeight and imageWidth to the base map, and parseData reads the same keys back
 * after the base class has read its own.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class WebMessageAttachment extends CustomAttachment {
    private static final String KEY_WEB_URL = "urlStr";
    private static final String KEY_WEB_IMAGEURL = "urlImage";
    private static final String KEY_WEB_HEIGHT = "imageHeight";
    private static final String KEY_WEB_WIDTH = "imageWidth";
    private String urlStr;
    private String urlImage;
    /**
     * Both dimensions stay 0.0 until they are set or parsed.
     */
    private float imageHeight;
    private float imageWidth;

    public float getImageHeight() {
        return imageHeight;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }

    @Override
    public HashMap packData() {
        HashMap<String,Object> hashMap = super.packData();
        hashMap.put(KEY_WEB_URL,urlStr);
        hashMap.put(KEY_WEB_IMAGEURL,urlImage);
        // Height and width go in as boxed floats, so a size such as 1080.5 keeps its fraction
        // through the map, and parseData reads them with getFloat.
        hashMap.put(KEY_WEB_HEIGHT,imageHeight);
        hashMap.put(KEY_WEB_WIDTH,imageWidth);
        return hashMap;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        this.setUrlStr(data.getString(KEY_WEB_URL));
        this.setUrlImage(data.getString(KEY_WEB_IMAGEURL));
        this.setImageHeight(data.getFloat(KEY_WEB_HEIGHT));
        this.setImageWidth(data.getFloat(KEY_WEB_WIDTH));
    }
}

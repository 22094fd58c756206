/*
 * Adds a web page title and URL to the payload of ReviewAttachment. packData writes them into the
 * superclass map and parseData reads them back under the same two keys.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ReviewWebAttachment extends ReviewAttachment {

    private static final String KEY_WEB_TITLE = "webTitle";
    private static final String KEY_WEB_URL = "webUrl";

    // 标题
    private String webTitle;

    // url 路径
    private String webUrl;

    public ReviewWebAttachment() {
        super();
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public HashMap packData() {
        HashMap map =  super.packData();
        map.put(KEY_WEB_TITLE,getWebTitle());
        map.put(KEY_WEB_URL, getWebUrl());
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        // The superclass parses first so its fields are set before these, and a missing title or
        // URL simply leaves that field null.
        super.parseData(data);
        setWebTitle(data.getString(KEY_WEB_TITLE));
        setWebUrl(data.getString(KEY_WEB_URL));
    }
}

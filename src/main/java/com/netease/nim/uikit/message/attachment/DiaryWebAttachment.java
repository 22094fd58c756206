/*
 * Adds a web page title and URL to the diary attachment fields. packData appends both under
 * webTitle and webUrl to the parent's map, and parseData reads them back after the parent has
 * parsed its own fields, leaving either one null when its key is absent.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class DiaryWebAttachment extends DiaryAttachment {

    private static final String KEY_WEB_TITLE = "webTitle";
    private static final String KEY_WEB_URL = "webUrl";
    private String webTitle;
    private String webUrl;

    public String getWebTitle() {
        return webTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public HashMap packData() {
        HashMap data = super.packData();
        data.put(KEY_WEB_TITLE, getWebTitle());
        data.put(KEY_WEB_URL, getWebUrl());
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setWebTitle(data.getString(KEY_WEB_TITLE));
        setWebUrl(data.getString(KEY_WEB_URL));
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}

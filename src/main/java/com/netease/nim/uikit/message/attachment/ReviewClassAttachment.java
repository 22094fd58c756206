/*
 * Extends the review attachment with a class title and URL, stored under classTitle and classUrl.
 * Through the super calls, packData and parseData also carry every review and diary field. One map
 * therefore holds the entries of the whole chain, and a key here equal to a parent key would
 * overwrite the parent's entry.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ReviewClassAttachment extends ReviewAttachment {

    private static final String KEY_WEB_TITLE = "classTitle";
    private static final String KEY_WEB_URL = "classUrl";
    private String classTitle;
    private String classUrl;

    public String getClassTitle() {
        return classTitle;
    }

    public String getClassUrl() {
        return classUrl;
    }

    @Override
    public HashMap packData() {
        HashMap data = super.packData();
        data.put(KEY_WEB_TITLE, getClassTitle());
        data.put(KEY_WEB_URL, getClassUrl());
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setClassTitle(data.getString(KEY_WEB_TITLE));
        setClassUrl(data.getString(KEY_WEB_URL));
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public void setClassUrl(String classUrl) {
        this.classUrl = classUrl;
    }
}

/*
 * Diary attachment that adds a class title and a class URL, under "classTitle" and "classUrl", to
 * the DiaryAttachment fields.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class DiaryClassAttachment extends DiaryAttachment {
    private static final String KEY_CLASS_URL = "classUrl";
    private static final String KEY_CLASS_TITLE = "classTitle";
    private String classUrl;
    private String classTitle;


    public String getClassUrl() {
        return classUrl;
    }

    public String getClassTitle() {
        return classTitle;
    }

    @Override
    public HashMap packData() {
        // Uses the parent map first, so the diary fields and the type are already present.
        HashMap map = super.packData();
        map.put(KEY_CLASS_TITLE, getClassTitle());
        map.put(KEY_CLASS_URL, getClassUrl());
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        // Runs the diary parsing first, and that parsing also reads the type code.
        super.parseData(data);
        // An absent key sets classUrl or classTitle to null.
        setClassUrl(data.getString(KEY_CLASS_URL));
        setClassTitle(data.getString(KEY_CLASS_TITLE));
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public void setClassUrl(String classUrl) {
        this.classUrl = classUrl;
    }
}

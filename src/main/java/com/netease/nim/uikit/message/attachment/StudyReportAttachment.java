/*
 * Carries a study report's integer id and URL. packData adds them to the CustomAttachment map and
 * parseData reads them back, and the key constants are public so other code can use the same
 * names.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class StudyReportAttachment extends CustomAttachment {

    public static final String KEY_REPORT_ID = "reportID";
    public static final String KEY_URL = "url";

    private int reportID;
    private String url;

    public StudyReportAttachment() {
        super();
    }

    public int getReportID() {
        return reportID;
    }

    public void setReportID(int reportID) {
        this.reportID = reportID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public HashMap packData() {
        HashMap map =  super.packData();
        map.put(KEY_REPORT_ID,getReportID());
        map.put(KEY_URL, getUrl());
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // An absent reportID makes getInteger return null, and unboxing it into the int setter
        // throws NullPointerException, whereas a missing url only leaves null.
        setReportID(data.getInteger(KEY_REPORT_ID));
        setUrl(data.getString(KEY_URL));
    }
}

/*
 * Base for the concrete attachments. It reads and writes the int under "type", which is the value
 * CustomMessageParser.parse switches on.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class CustomAttachment extends BaseCustomAttachment{

    public final static String KEY_TYPE = "type";

    private int customMessageType;

    public int getCustomMessageType() {
        return customMessageType;
    }

    public void setCustomMessageType(int customMessageType) {
        this.customMessageType = customMessageType;
    }

    @Override
    public void parseData(JSONObject data) {
            // getIntValue yields 0 when "type" is absent.
            setCustomMessageType(data.getIntValue(KEY_TYPE));
    }

    @Override
    public HashMap packData() {
        // Each call builds a fresh map, and the subclasses here add their keys after calling this.
        HashMap map = new HashMap();
        map.put(KEY_TYPE, getCustomMessageType());
        return map;
    }
}

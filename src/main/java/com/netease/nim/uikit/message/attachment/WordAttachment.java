/*
 * Wraps a text message and an integer type code as a custom attachment. packData stores them under
 * msg and msgType beside the base entries, and parseData restores them from the same keys after
 * the base class has read its own.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class WordAttachment extends CustomAttachment{
    private static final String KEY_TEXT = "msg";
    private static final String KEY_MSG_TYPE = "msgType";
    private String msg;
    private int msgType;

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public HashMap packData() {
        HashMap wordAttachment = super.packData();
        wordAttachment.put(KEY_TEXT,getMsg());
        wordAttachment.put(KEY_MSG_TYPE,getMsgType());
        return wordAttachment;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // A missing msg key leaves the text null.
        this.setMsg(data.getString(KEY_TEXT));
        this.setMsgType(data.getInteger(KEY_MSG_TYPE));
    }
}

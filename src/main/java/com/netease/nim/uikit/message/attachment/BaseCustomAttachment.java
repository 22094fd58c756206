/*
 * Template for custom attachments. fromJson hands non-null JSON to parseData, and toJson
 * serializes whatever map packData builds.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;

public abstract class BaseCustomAttachment implements MsgAttachment {

    public void fromJson(JSONObject data) {
        if (null != data) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is ignored, so both of its values yield the same JSON.
        return CustomMessageParser.packData(packData());
    }

    public abstract void parseData(JSONObject data);

    public abstract HashMap packData();
}

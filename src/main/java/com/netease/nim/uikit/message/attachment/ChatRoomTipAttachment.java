/*
 * Custom attachment that carries one text value under the "chat_room_tip" key, next to the
 * inherited "type" field.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ChatRoomTipAttachment extends CustomAttachment {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public HashMap packData() {
        // Starting from the parent map keeps "type" alongside the tip.
        HashMap map = super.packData();
        map.put("chat_room_tip", getContent());
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // A missing key sets content to null.
        setContent(data.getString("chat_room_tip"));
    }

    public void setContent(String content) {
        this.content = content;
    }
}

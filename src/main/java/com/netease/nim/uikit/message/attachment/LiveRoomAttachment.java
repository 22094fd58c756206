/*
 * Carries a live room's id, host avatar and title on top of the base custom attachment. It packs
 * them into the map returned by the parent and reads them back after the parent's own parsing.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class LiveRoomAttachment extends CustomAttachment {
    /**
     * 直播间消息Attachment
     * roomId：房间id
     * roomHolderAvatar：主播头像
     * roomTitle：直播间名字
     */
    private static final String KEY_ROOMHOLDER_AVATAR = "roomHolderAvatar";
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_ROOMTITLE = "roomTitle";

    private String roomHolderAvatar;
    private String roomId;
    private String roomTitle;

    public String getRoomHolderAvatar() {
        return roomHolderAvatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    @Override
    public HashMap packData() {
        // Each entry is read through its getter, so a subclass overriding a getter changes what is
        // packed.
        HashMap data = super.packData();
        data.put(KEY_ROOM_ID, getRoomId());
        data.put(KEY_ROOMHOLDER_AVATAR, getRoomHolderAvatar());
        data.put(KEY_ROOMTITLE, getRoomTitle());
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // All three values are read as strings. An absent key gives null, and a numeric roomId in
        // the JSON comes back as its text form.
        setRoomId(data.getString(KEY_ROOM_ID));
        setRoomHolderAvatar(data.getString(KEY_ROOMHOLDER_AVATAR));
        setRoomTitle(data.getString(KEY_ROOMTITLE));
    }

    public void setRoomHolderAvatar(String roomHolderAvatar) {
        this.roomHolderAvatar = roomHolderAvatar;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }
}

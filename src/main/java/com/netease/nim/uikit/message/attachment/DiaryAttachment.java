/*
 * Shared base for the diary attachments. It carries owner name, owner avatar, message text, feed
 * id and a sentDirectly flag on top of the type field. The subclasses here call super.packData and
 * super.parseData first and then add their own keys.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class DiaryAttachment extends CustomAttachment {


    /**
     * The JSON key is spelled "dairyMsg", the same as the field.
     */
    private static final String KEY_DIARY_DIARYCONTENT = "dairyMsg";

    private static final String KEY_DIARY_OWNERAVATAR = "ownerAvatar";

    private static final String KEY_DIARY_OWNERNAME = "ownerName";

    private static final String KEY_FEED_ID="feedId";

    private static final String KEY_POST="sentDirectly";

    //日记内容
    private String dairyMsg;

    //日记拥有者的头像
    private String ownerAvatar;

    //日记的拥有者名字
    private String ownerName;
    //日记id
    private long feedId;

    /**
     * Written as a boolean under "sentDirectly", and false when that key is absent.
     */
    private boolean sentDirectly;

    public String getDairyMsg() {
        return dairyMsg;
    }

    public long getFeedId() {
        return feedId;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public boolean isSentDirectly() {
        return sentDirectly;
    }

    @Override
    public HashMap packData() {
        // All five fields go in even when unset, and feedId is boxed as a Long.
        HashMap map = super.packData();
        map.put(KEY_DIARY_OWNERAVATAR, getOwnerAvatar());
        map.put(KEY_DIARY_OWNERNAME, getOwnerName());
        map.put(KEY_DIARY_DIARYCONTENT, getDairyMsg());
        map.put(KEY_FEED_ID, getFeedId());
        map.put(KEY_POST, isSentDirectly());
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // These string reads are unguarded, so a missing key sets the field to null.
        setOwnerName(data.getString(KEY_DIARY_OWNERNAME));
        setOwnerAvatar(data.getString(KEY_DIARY_OWNERAVATAR));
        setDairyMsg(data.getString(KEY_DIARY_DIARYCONTENT));
        // Only keys that are present overwrite, so an absent "feedId" leaves 0 and an absent
        // "sentDirectly" leaves false on a new object.
        if (data.containsKey(KEY_FEED_ID)) {
            setFeedId(data.getLong(KEY_FEED_ID));
        }
        if (data.containsKey(KEY_POST)) {
            setSentDirectly(data.getBooleanValue(KEY_POST));
        }
    }

    public void setDairyMsg(String dairyMsg) {
        this.dairyMsg = dairyMsg;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setSentDirectly(boolean sentDirectly) {
        this.sentDirectly = sentDirectly;
    }
}

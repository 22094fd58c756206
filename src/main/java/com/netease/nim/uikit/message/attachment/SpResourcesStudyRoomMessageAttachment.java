/*
 * Message attachment describing a study room: its id, cover, tip text, creator name and avatar,
 * verify and sponsor flags, room name, time description and version. packData copies all of these
 * into the map from CustomAttachment. parseData reads them back under the same key constants after
 * the superclass has parsed. Here the tip is a stored field taken from the payload, not computed
 * from a type, and sms_Id and _ID are carried by neither method.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class SpResourcesStudyRoomMessageAttachment extends CustomAttachment {
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_ROOM_COVER = "cover";
    private static final String KEY_ROOM_TIP = "tip";
    private static final String KEY_ROOM_CREATOR_NAME = "creatorName";
    /**
     * "creatorAvater" is the key string used on the map, and both packData and parseData reference
     * this constant, so they agree on it.
     */
    private static final String KEY_ROOM_CREATOR_AVATER = "creatorAvater";
    private static final String KEY_ROOM_ISVERIFY = "isVerify";
    private static final String KEY_ROOM_ISSPONSOR = "isSponsor";
    private static final String KEY_ROOM_ROOM_NAME = "roomName";
    private static final String KEY_ROOM_TIME_DESC = "timeDesc";
    private static final String KEY_ROOM_VERSION = "version";

    private long sms_Id;
    private String roomId;
    private String cover;
    private String tip;
    private String creatorName;
    private String creatorAvater;
    private boolean isVerify;
    private boolean isSponsor;
    private String roomName;
    private String timeDesc;
    private String version;

    private Long _ID;

    public SpResourcesStudyRoomMessageAttachment() {
    }
    public long getSms_Id() {
        return sms_Id;
    }

    public void setSms_Id(long sms_Id) {
        this.sms_Id = sms_Id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorAvater() {
        return creatorAvater;
    }

    public void setCreatorAvater(String creatorAvater) {
        this.creatorAvater = creatorAvater;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public boolean isSponsor() {
        return isSponsor;
    }

    public void setSponsor(boolean sponsor) {
        isSponsor = sponsor;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public Long get_ID() {
        return _ID;
    }

    public void set_ID(Long _ID) {
        this._ID = _ID;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    @Override
    public HashMap<String, Object> packData() {
        HashMap map = super.packData();
        map.put(KEY_ROOM_ID, roomId);
        map.put(KEY_ROOM_COVER, cover);
        map.put(KEY_ROOM_TIP, tip);
        map.put(KEY_ROOM_CREATOR_NAME, creatorName);
        map.put(KEY_ROOM_CREATOR_AVATER, creatorAvater);
        map.put(KEY_ROOM_ROOM_NAME, roomName);
        map.put(KEY_ROOM_TIME_DESC, timeDesc);
        map.put(KEY_ROOM_VERSION, version);
        // The flags are put as Boolean values, so fastjson serializes them as JSON true or false
        // rather than as numbers.
        map.put(KEY_ROOM_ISVERIFY, isVerify);
        map.put(KEY_ROOM_ISSPONSOR, isSponsor);
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setRoomId(data.getString(KEY_ROOM_ID));
        setCover(data.getString(KEY_ROOM_COVER));
        setTip(data.getString(KEY_ROOM_TIP));
        setCreatorName(data.getString(KEY_ROOM_CREATOR_NAME));
        setCreatorAvater(data.getString(KEY_ROOM_CREATOR_AVATER));
        // getBoolean returns a boxed Boolean that is null when the key is missing, and unboxing it
        // into the boolean setter throws NullPointerException, so both flags must be sent.
        setVerify(data.getBoolean(KEY_ROOM_ISVERIFY));
        setSponsor(data.getBoolean(KEY_ROOM_ISSPONSOR));
        setRoomName(data.getString(KEY_ROOM_ROOM_NAME));
        setTimeDesc(data.getString(KEY_ROOM_TIME_DESC));

        // version alone is optional: when it is absent the previous value is kept, which is null
        // on a new object.
        if (data.containsKey(KEY_ROOM_VERSION)) {
            setVersion(data.getString(KEY_ROOM_VERSION));
        }
    }
}

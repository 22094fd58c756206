/*
 * Message attachment for a shared resource, holding its id, title, image, two auth strings, answer
 * type, sticker id, author id, time window and version. packData writes these into the map
 * returned by CustomAttachment.packData, and parseData restores them from a JSONObject using the
 * same key constants, superclass first in both. sms_Id and _ID are held only on the object:
 * neither method packs or parses them, so they do not survive a pack and parse round trip. getTips
 * turns answerType into the label shown for the message.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class SpResourcesAnswerMessageAttachment extends CustomAttachment {
    private static final String KEY_RESOURCES_ID = "resourcesId";
    private static final String KEY_RESOURCES_TITLE = "resourcesTitle";
    /**
     * The value stored under this "imageUrl" key is the imageUrl field, and both packData and
     * parseData go through this constant, so the two directions stay in step.
     */
    private static final String KEY_RESOURCES_AVATAR = "imageUrl";
    private static final String KEY_RESOURCES_SP_AUTHINFO = "spAuthInfo";
    private static final String KEY_RESOURCES_SP_AUTHINFO2 = "spAuthInfo2";
    private static final String KEY_RESOURCES_ANSWER_TYPE = "answerType";
    private static final String KEY_RESOURCES_ANSWER_STICKER_ID = "answerStickerId";
    private static final String KEY_RESOURCES_ANSWER_AUTHOR_T_ID = "authorTId";
    private static final String KEY_RESOURCES_ANSWER_START_TIME = "startTime";
    private static final String KEY_RESOURCES_ANSWER_END_TIME = "endTime";
    private static final String KEY_RESOURCES_VERSION = "version";

    /**
     * Kept only on the object: set through setSms_Id and never written to or read from the payload
     * map.
     */
    private long sms_Id;
    private String resourcesId;
    private String resourcesTitle;
    private String imageUrl;
    private String spAuthInfo;
    private String spAuthInfo2;
    private int answerType;
    private int answerStickerId;
    private int authorTId;
    private String version;
    private long startTime;
    private long endTime;

    private Long _ID;

    public SpResourcesAnswerMessageAttachment() {
    }

    public long getSms_Id() {
        return sms_Id;
    }

    public void setSms_Id(long sms_Id) {
        this.sms_Id = sms_Id;
    }

    public String getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
    }

    public String getResourcesTitle() {
        return resourcesTitle;
    }

    public void setResourcesTitle(String resourcesTitle) {
        this.resourcesTitle = resourcesTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * answerType 0 gives the invitation-to-answer label, and every other value, including
     * unexpected ones such as 7, gives the share-Live label.
     */
    public String getTips() {
        if (answerType == 0) {
            return "邀请你一起来答疑";
        } else {
            return "分享Live";
        }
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

    public String getSpAuthInfo() {
        return spAuthInfo;
    }

    public void setSpAuthInfo(String spAuthInfo) {
        this.spAuthInfo = spAuthInfo;
    }

    public String getSpAuthInfo2() {
        return spAuthInfo2;
    }

    public void setSpAuthInfo2(String spAuthInfo2) {
        this.spAuthInfo2 = spAuthInfo2;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getAnswerStickerId() {
        return answerStickerId;
    }

    public void setAnswerStickerId(int answerStickerId) {
        this.answerStickerId = answerStickerId;
    }

    public int getAuthorTId() {
        return authorTId;
    }

    public void setAuthorTId(int authorTId) {
        this.authorTId = authorTId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public HashMap<String, Object> packData() {
        // Entries put here overwrite any superclass entry with the same key. version is put even
        // when it is null, for example after parsing a payload that lacked it.
        HashMap map = super.packData();
        map.put(KEY_RESOURCES_ID, resourcesId);
        map.put(KEY_RESOURCES_TITLE, resourcesTitle);
        map.put(KEY_RESOURCES_AVATAR, imageUrl);
        map.put(KEY_RESOURCES_SP_AUTHINFO, spAuthInfo);
        map.put(KEY_RESOURCES_SP_AUTHINFO2, spAuthInfo2);
        map.put(KEY_RESOURCES_ANSWER_TYPE, answerType);
        map.put(KEY_RESOURCES_ANSWER_STICKER_ID, answerStickerId);
        map.put(KEY_RESOURCES_ANSWER_START_TIME, startTime);
        map.put(KEY_RESOURCES_ANSWER_END_TIME, endTime);
        map.put(KEY_RESOURCES_ANSWER_AUTHOR_T_ID, authorTId);
        map.put(KEY_RESOURCES_VERSION, version);
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setResourcesId(data.getString(KEY_RESOURCES_ID));
        setImageUrl(data.getString(KEY_RESOURCES_AVATAR));
        setResourcesTitle(data.getString(KEY_RESOURCES_TITLE));
        setSpAuthInfo(data.getString(KEY_RESOURCES_SP_AUTHINFO));
        setSpAuthInfo2(data.getString(KEY_RESOURCES_SP_AUTHINFO2));
        // getInteger and getLong return boxed values that are null when a key is missing, and
        // unboxing them into these int and long setters throws NullPointerException. So
        // answerType, answerStickerId, startTime, endTime and authorTId must all be present, while
        // a missing string key only yields null.
        setAnswerType(data.getInteger(KEY_RESOURCES_ANSWER_TYPE));
        setAnswerStickerId(data.getInteger(KEY_RESOURCES_ANSWER_STICKER_ID));
        setStartTime(data.getLong(KEY_RESOURCES_ANSWER_START_TIME));
        setEndTime(data.getLong(KEY_RESOURCES_ANSWER_END_TIME));
        setAuthorTId(data.getInteger(KEY_RESOURCES_ANSWER_AUTHOR_T_ID));

        // version is optional: when the key is absent the field keeps its current value, null on a
        // freshly constructed attachment, instead of being cleared.
        if (data.containsKey(KEY_RESOURCES_VERSION)) {
            setVersion(data.getString(KEY_RESOURCES_VERSION));
        }
    }
}

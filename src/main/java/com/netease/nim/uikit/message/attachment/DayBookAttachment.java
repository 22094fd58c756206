/*
 * Attachment that adds a name, an author avatar URL, a play URL, a cover image URL, a feed id and
 * a sentDirectly flag to the inherited type field. packData and parseData use the same key
 * constants, so changing one key changes both directions of the JSON.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * 日记
 */
public class DayBookAttachment extends CustomAttachment {
    /**
     * These keys are the JSON field names, so spellings such as "urlAvart" must match the other
     * side exactly.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_URL_AVART = "urlAvart";
    private static final String KEY_URLPLAY = "urlPlay";
    private static final String KEY_URL_VIDEO_IMAGE = "urlVideoImage";
    private static final String KEY_FEED_ID = "feedId";
    private static final String KEY_POST = "sentDirectly";

    //名称
    private String name;
    //作者头像url
    private String urlAvart;
    //播放url
    private String urlPlay;
    //播放封面图url
    private String urlVideoImage;
    /**
     * This field is written and read under the "sentDirectly" key held in KEY_POST.
     */
    private boolean sentDirectly;

    /**
     * Stays 0 when the payload lacks "feedId".
     */
    private long feedId;

    public DayBookAttachment() {
        super();
    }

    public String getName() {
        return name;
    }

    public String getUrlAvart() {
        return urlAvart;
    }

    public String getUrlPlay() {
        return urlPlay;
    }

    public String getUrlVideoImage() {
        return urlVideoImage;
    }

    public long getFeedId() {
        return feedId;
    }

    public boolean isSentDirectly() {
        return sentDirectly;
    }

    @Override
    public HashMap packData() {
        // The parent map already holds "type", and every field is added even when it is null.
        HashMap map = super.packData();
        map.put(KEY_NAME, name);
        map.put(KEY_URLPLAY, urlPlay);
        map.put(KEY_URL_VIDEO_IMAGE, urlVideoImage);
        map.put(KEY_URL_AVART, urlAvart);
        map.put(KEY_FEED_ID, feedId);
        map.put(KEY_POST, isSentDirectly());
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        // The parent runs first, so the type code is read before these fields.
        super.parseData(data);
            // These four reads are unguarded, so a missing key overwrites the field with null.
            setName(data.getString(KEY_NAME));
            setUrlAvart(data.getString(KEY_URL_AVART));
            setUrlPlay(data.getString(KEY_URLPLAY));
            setUrlVideoImage(data.getString(KEY_URL_VIDEO_IMAGE));
            // These reads are guarded, so without the key feedId keeps 0 and sentDirectly keeps
            // false on a fresh object.
            if (data.containsKey(KEY_FEED_ID)) {
                setFeedId(data.getLong(KEY_FEED_ID));
            }
            if (data.containsKey(KEY_POST)){
                setSentDirectly(data.getBooleanValue(KEY_POST));
            }

    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSentDirectly(boolean sentDirectly) {
        this.sentDirectly = sentDirectly;
    }

    public void setUrlAvart(String urlAvart) {
        this.urlAvart = urlAvart;
    }

    public void setUrlPlay(String urlPlay) {
        this.urlPlay = urlPlay;
    }

    public void setUrlVideoImage(String urlVideoImage) {
        this.urlVideoImage = urlVideoImage;
    }
}

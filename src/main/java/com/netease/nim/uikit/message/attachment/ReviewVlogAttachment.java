/*
 * Carries a video's cover path and duration as two extra fields on top of whatever
 * ReviewAttachment packs and parses. packData adds both fields to the map built by the superclass.
 * parseData reads them back from a JSONObject under the same key constants, after the superclass
 * has read its own keys.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ReviewVlogAttachment extends ReviewAttachment {

    private static final String KEY_VIDEO_COVER = "videoCover";
    private static final String KEY_VIDEO_DURATION = "videoDuration";

    // 视频封面路径
    private String videoCover;

    // 视频时长
    private long videoDuration;

    public ReviewVlogAttachment() {
        super();
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public HashMap packData() {
        // Starting from the superclass map puts these entries beside the base entries, and
        // HashMap.put makes them replace any base entry that has the same key.
        HashMap map =  super.packData();
        map.put(KEY_VIDEO_COVER,getVideoCover());
        map.put(KEY_VIDEO_DURATION, getVideoDuration());
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setVideoCover(data.getString(KEY_VIDEO_COVER));
        // getLong yields a boxed Long that is null when the key is absent, and unboxing it for the
        // long setter then throws NullPointerException, so the duration must be in the payload.
        setVideoDuration(data.getLong(KEY_VIDEO_DURATION));
    }
}

/*
 * Extends the diary attachment with a video cover string and a duration. packData and parseData
 * first let DiaryAttachment handle its own entries, then add or read videoCover and videoDuration,
 * so the diary keys and these two share one map.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class VlogAttachment extends DiaryAttachment{
    private static final String KEY_VIDEO_DURATION = "videoDuration";
    private static final String KEY_VIDEO_COVER = "videoCover";
    private long videoDuration;
    private String videoCover;

    public String getVideoCover() {
        return videoCover;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
    @Override
    public HashMap packData() {
        HashMap dataHashMap = super.packData();
        dataHashMap.put(KEY_VIDEO_COVER,getVideoCover());
        // The duration is stored as a long, so getLong in parseData reads back the same number.
        dataHashMap.put(KEY_VIDEO_DURATION,getVideoDuration());
        return dataHashMap;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        this.setVideoCover(data.getString(KEY_VIDEO_COVER));
        this.setVideoDuration(data.getLong(KEY_VIDEO_DURATION));
    }
}

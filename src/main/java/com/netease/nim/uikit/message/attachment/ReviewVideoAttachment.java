/*
 * Gives a review attachment the same video fields and keys as the diary video attachment: cover,
 * type, duration, file size and path. packData adds the five entries to the map from the parent,
 * and parseData reads them back after the parent's own fields.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ReviewVideoAttachment extends ReviewAttachment {

    private static final String KEY_VIDEO_COVER = "videoCover";
    private static final String KEY_VIDEO_TYPE = "videoType";
    private static final String KEY_VIDEO_DURATION = "videoDuration";
    private static final String KEY_FIZE_SIZE = "fileSize";
    private static final String KEY_VIDEO_PATH = "videoPath";

    private String videoCover;
    /**
     * Stored as received, with no check that limits it to a set of values.
     */
    private int type;
    private long videoDuration;
    private long fileSize;
    private String videoPath;

    public long getFileSize() {
        return fileSize;
    }

    public int getType() {
        return type;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public HashMap packData() {
        HashMap data = super.packData();
        data.put(KEY_VIDEO_COVER, getVideoCover());
        data.put(KEY_VIDEO_TYPE, getType());
        data.put(KEY_VIDEO_DURATION, getVideoDuration());
        data.put(KEY_VIDEO_PATH, getVideoPath());
        data.put(KEY_FIZE_SIZE, getFileSize());
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setVideoCover(data.getString(KEY_VIDEO_COVER));
        // videoType, videoDuration and fileSize must be present. getInteger and getLong return
        // boxed values that are unboxed into primitive setters, so a missing key throws a
        // NullPointerException part way through, after the cover has been set. A missing string
        // key just reads as null.
        setType(data.getInteger(KEY_VIDEO_TYPE));
        setVideoDuration(data.getLong(KEY_VIDEO_DURATION));
        setVideoPath(data.getString(KEY_VIDEO_PATH));
        setFileSize(data.getLong(KEY_FIZE_SIZE));
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}

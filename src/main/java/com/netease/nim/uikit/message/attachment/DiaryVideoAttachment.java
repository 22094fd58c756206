/*
 * Carries a video's cover, layout type, duration, file size and path on top of the diary
 * attachment fields, and moves them to and from a flat key-value form. packData takes the map
 * built by the parent and adds the five video entries. parseData lets the parent read its fields
 * first, then reads the same five keys back. Both methods must keep using the same key constants
 * for a round trip to restore every field.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class DiaryVideoAttachment extends DiaryAttachment {

    /**
     * These are the possible values for type. Neither setType nor parseData checks a value against
     * them, so any int is stored as received.
     */
    public static final int VIDEO_TYPE_WIDTH = 0;

    public static final int VIDEO_TYPE_SQUARE = 1;

    public static final int VIDEO_TYPE_HEIGHT = 2;

    private static final String KEY_VIDEO_COVER = "videoCover";
    private static final String KEY_VIDEO_TYPE = "videoType";
    private static final String KEY_VIDEO_DURATION = "videoDuration";
    private static final String KEY_FIZE_SIZE = "fileSize";
    private static final String KEY_VIDEO_PATH = "videoPath";

    private String videoCover;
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
        // videoType, videoDuration and fileSize must be present and numeric. getInteger and
        // getLong return boxed values that are unboxed into the setters' primitive parameters, so
        // an absent key ends in a NullPointerException rather than a 0.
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

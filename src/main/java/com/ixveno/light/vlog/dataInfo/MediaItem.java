/*
 * Holds one media item picked for a template step: a file path, whether it is a video, a text, a
 * duration, a date, a trim range, a beauty intensity, a rotation angle and per-clip fx data. Each
 * field is read and written only through its own getter and setter, with no checks, so callers
 * must keep values such as the trim range consistent. It implements Serializable so it can be
 * serialized as part of a TemplateStep's data list.
 */
package com.ixveno.light.vlog.dataInfo;

import java.io.Serializable;

public class MediaItem implements Serializable {

    private String filePath;
    /**
     * Set through setVideo and read through isVideo, following the usual naming for boolean
     * accessors.
     */
    private boolean isVideo;
    private String text;
    private long duration;
    private long date;
    private long trimIn;
    private long trimOut;
    private double beautyIntensity;
    private int rotateAngle;
    private VideoClipFxData videoClipFxData;

    public double getBeautyIntensity() {
        return beautyIntensity;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public String getText() {
        return text;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public VideoClipFxData getVideoClipFxData() {
        return videoClipFxData;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setBeautyIntensity(double beautyIntensity) {
        this.beautyIntensity = beautyIntensity;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setVideoClipFxData(VideoClipFxData videoClipFxData) {
        this.videoClipFxData = videoClipFxData;
    }
}

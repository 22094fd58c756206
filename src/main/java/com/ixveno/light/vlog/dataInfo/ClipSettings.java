/*
 * Holds the settings for one clip: source path, trim range, timeline in and out points, duration,
 * a RectF, fade-in and fade-out lengths, and volume. Each field is stored as given. No setter
 * checks that trimIn ≤ trimOut or inPoint ≤ outPoint, or that duration matches either range, so
 * keeping them consistent is left to the code that fills them.
 */
package com.ixveno.light.vlog.dataInfo;

import android.graphics.RectF;

import java.io.Serializable;

/**
 * The clip settings
 */
public class ClipSettings implements Serializable {
    // Clip path
    private String filePath;

    /**
     * Stored apart from inPoint, so changing one never updates the other.
     */
    private long originalInPoint;

    private long trimIn;
    private long trimOut;
    private long inPoint;
    private long outPoint;
    private long duration;
    private RectF rectF;
    private long fadeInDuration;
    private long fadeOutDuration;
    /**
     * Starts at 1 while the other numeric fields start at 0, so a fresh instance has volume 1 and
     * zero-length fades.
     */
    private float volume = 1;


    /**
     * Leaves filePath and rectF null until their setters are called.
     */
    public ClipSettings() {
    }

    public long getDuration() {
        return duration;
    }

    public long getFadeInDuration() {
        return fadeInDuration;
    }

    public long getFadeOutDuration() {
        return fadeOutDuration;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOriginalInPoint() {
        return originalInPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public RectF getRectF() {
        return rectF;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public float getVolume() {
        return volume;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFadeInDuration(long fadeInDuration) {
        this.fadeInDuration = fadeInDuration;
    }

    public void setFadeOutDuration(long fadeOutDuration) {
        this.fadeOutDuration = fadeOutDuration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public void setOriginalInPoint(long originalInPoint) {
        this.originalInPoint = originalInPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}

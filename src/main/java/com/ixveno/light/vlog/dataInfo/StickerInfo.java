/*
 * Holds sticker values as plain fields, each read and written through its own getter and setter;
 * nothing here checks ranges or the order of in and out points.
 */
package com.ixveno.light.vlog.dataInfo;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * What is kept of an animated sticker so it can be rebuilt from a draft: its package id and cover,
 * its span in microseconds and its place, size, turn, mirror and sound.
 */
public class StickerInfo {
    /** The installed package id of the sticker. */
    private String id;
    private String imagePath;
    /**
     * The sticker's span on the timeline; TimelineData.filter drops a sticker whose inPoint is at
     * or past a new duration and lowers outPoint to that duration otherwise.
     */
    private long inPoint;
    private long outPoint;
    private float animateStickerZVal;
    private boolean isHorizFlip;
    private PointF translation;
    /**
     * Starts at 1.0, so a sticker that never had its scale set keeps its size.
     */
    private float scaleFactor = 1.0f;
    private float rotation;
    /**
     * Starts at 1.0, the gain that leaves the sound as it is; only the getter touches it here.
     */
    private float volumeGain = 1.0f;
    /**
     * The setters store the PointF and RectF passed in, not a copy, so later changes to those
     * objects show through here; both stay null until set.
     */
    private RectF rectF;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public float getAnimateStickerZVal() {
        return animateStickerZVal;
    }

    public void setAnimateStickerZVal(float animateStickerZVal) {
        this.animateStickerZVal = animateStickerZVal;
    }

    public boolean isHorizFlip() {
        return isHorizFlip;
    }

    public void setHorizFlip(boolean horizFlip) {
        isHorizFlip = horizFlip;
    }

    public PointF getTranslation() {
        return translation;
    }

    public void setTranslation(PointF translation) {
        this.translation = translation;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getVolumeGain() {
        return volumeGain;
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }
}

package com.ixveno.light.vlog.dataInfo;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * What is kept of a plain caption on the vlog timeline, so it can be rebuilt from a draft: its
 * text and look, its place on screen and its span in microseconds. rectF is where its bar sits on
 * the sticker track.
 */
public class CaptionInfo {
    private String text;
    private long inPoint;
    private long outPoint;
    /** -1 for a text caption, 0 for a subtitle caption, the same codes as the sticker items. */
    private int type;
    private boolean isFromLearn;
    /** android.view.Gravity bits; 0 means placed by translation only. */
    private int gravity;
    private PointF translation;
    /** #AARRGGBB or #RRGGBB. */
    private String captionColor;
    private float captionSize;
    private float scaleFactorX = 1.0f;
    private float scaleFactorY = 1.0f;
    private float rotation;
    private RectF rectF;
    /** Package id of the caption style; null for the default style, which every caption here uses. */
    private String captionStyleUuid;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFromLearn() {
        return isFromLearn;
    }

    public void setFromLearn(boolean fromLearn) {
        isFromLearn = fromLearn;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public PointF getTranslation() {
        return translation;
    }

    public void setTranslation(PointF translation) {
        this.translation = translation;
    }

    public String getCaptionColor() {
        return captionColor;
    }

    public void setCaptionColor(String captionColor) {
        this.captionColor = captionColor;
    }

    public float getCaptionSize() {
        return captionSize;
    }

    public void setCaptionSize(float captionSize) {
        this.captionSize = captionSize;
    }

    public float getScaleFactorX() {
        return scaleFactorX;
    }

    public void setScaleFactorX(float scaleFactorX) {
        this.scaleFactorX = scaleFactorX;
    }

    public float getScaleFactorY() {
        return scaleFactorY;
    }

    public void setScaleFactorY(float scaleFactorY) {
        this.scaleFactorY = scaleFactorY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public String getCaptionStyleUuid() {
        return captionStyleUuid;
    }
}

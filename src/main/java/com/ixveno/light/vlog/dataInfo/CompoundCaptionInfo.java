package com.ixveno.light.vlog.dataInfo;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * What is kept of a compound caption (a caption style package with several text slots) so it can
 * be rebuilt from a draft: the package id, its cover, the text of each slot, its place on screen and
 * its span in microseconds.
 */
public class CompoundCaptionInfo {
    private String captionStyleUuid;
    private String imagePath;
    private ArrayList<CaptionAttribute> captionAttributeList = new ArrayList<>();
    private long inPoint;
    private long outPoint;
    private float scaleFactorX = 1.0f;
    private float scaleFactorY = 1.0f;
    private float rotation;
    private PointF translation;
    /** Set for captions that are laid out by margins and a target size rather than placed by hand. */
    private CaptionCustomAttr customAttr;
    private RectF rectF;

    public String getCaptionStyleUuid() {
        return captionStyleUuid;
    }

    public void setCaptionStyleUuid(String captionStyleUuid) {
        this.captionStyleUuid = captionStyleUuid;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public ArrayList<CaptionAttribute> getCaptionAttributeList() {
        return captionAttributeList;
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

    public PointF getTranslation() {
        return translation;
    }

    public void setTranslation(PointF translation) {
        this.translation = translation;
    }

    public CaptionCustomAttr getCustomAttr() {
        return customAttr;
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    /** The text of one slot of the compound caption. */
    public static class CaptionAttribute {
        private String captionText;

        public String getCaptionText() {
            return captionText;
        }

        public void setCaptionText(String captionText) {
            this.captionText = captionText;
        }
    }

    /** Layout of a caption by gravity and margins (image pixels), fitted into targetWidth x targetHeight. */
    public static class CaptionCustomAttr {
        private int gravity;
        private float marginLeft;
        private float marginTop;
        private float marginRight;
        private float marginBottom;
        private float targetWidth;
        private float targetHeight;

        public int getGravity() {
            return gravity;
        }

        public float getMarginLeft() {
            return marginLeft;
        }

        public float getMarginTop() {
            return marginTop;
        }

        public float getMarginRight() {
            return marginRight;
        }

        public float getMarginBottom() {
            return marginBottom;
        }

        public float getTargetWidth() {
            return targetWidth;
        }

        public float getTargetHeight() {
            return targetHeight;
        }
    }
}

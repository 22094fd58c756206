// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a text caption on a
// span of the timeline. Its box is the measured text, centred on the image until moved.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.List;

public class NvsTimelineCaption extends NvsFx {
    /** Lines are centred; this stand-in sets no other alignment. */
    private static final int ALIGNMENT_CENTER = 1;

    private String text;
    private float fontSize = 48f;
    private NvsColor textColor = new NvsColor(1f, 1f, 1f, 1f);
    private final Placement placement = new Placement();

    NvsTimelineCaption(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public NvsColor getTextColor() {
        return new NvsColor(textColor.r, textColor.g, textColor.b, textColor.a);
    }

    public void setTextColor(NvsColor textColor) {
        this.textColor = new NvsColor(textColor.r, textColor.g, textColor.b, textColor.a);
    }

    public int getTextAlignment() {
        return ALIGNMENT_CENTER;
    }

    public List<PointF> getBoundingRectangleVertices() {
        float[] size = Placement.textSize(text, fontSize);
        return placement.corners(-size[0] / 2, size[1] / 2, size[0] / 2, -size[1] / 2);
    }

    public PointF getCaptionTranslation() {
        return new PointF(placement.translationX, placement.translationY);
    }

    public void translateCaption(PointF translationOffset) {
        placement.translate(translationOffset);
    }

    public void scaleCaption(float scaleFactor, PointF anchor) {
        placement.scale(scaleFactor, anchor);
    }

    public void rotateCaption(float angle) {
        placement.rotate(angle, null);
    }

    public float getRotationZ() {
        return placement.rotationZ;
    }

    public float getScaleX() {
        return placement.scaleX;
    }

    public float getScaleY() {
        return placement.scaleY;
    }
}

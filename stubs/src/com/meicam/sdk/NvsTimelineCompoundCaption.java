// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a caption made of
// several texts from a caption package. The package is not read, so a new compound caption holds one
// empty text and setText on a later index adds texts up to it. The texts are stacked top to bottom,
// each centred, and the whole block is centred on the image until moved.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class NvsTimelineCompoundCaption extends NvsFx {
    /** The bounding type asked for; every type gives the same box here, as no package frame is drawn. */
    public static final int BOUNDING_TYPE_FRAME = 2;

    private static final float FONT_SIZE = 48f;

    private final List<String> texts = new ArrayList<>();
    private final Placement placement = new Placement();

    NvsTimelineCompoundCaption() {
        texts.add("");
    }

    public int getCaptionCount() {
        return texts.size();
    }

    /** Null when there is no text at that index. */
    public String getText(int captionIndex) {
        return captionIndex >= 0 && captionIndex < texts.size() ? texts.get(captionIndex) : null;
    }

    public void setText(int captionIndex, String text) {
        if (captionIndex < 0) {
            return;
        }
        while (texts.size() <= captionIndex) {
            texts.add("");
        }
        texts.set(captionIndex, text == null ? "" : text);
    }

    public List<PointF> getCompoundBoundingVertices(int boundingType) {
        float width = 0f;
        float height = 0f;
        for (String text : texts) {
            float[] size = Placement.textSize(text, FONT_SIZE);
            width = Math.max(width, size[0]);
            height += size[1];
        }
        return placement.corners(-width / 2, height / 2, width / 2, -height / 2);
    }

    /** Null when there is no text at that index. */
    public List<PointF> getCaptionBoundingVertices(int captionIndex, int boundingType) {
        if (captionIndex < 0 || captionIndex >= texts.size()) {
            return null;
        }
        float height = 0f;
        for (String text : texts) {
            height += Placement.textSize(text, FONT_SIZE)[1];
        }
        float top = height / 2;
        for (int i = 0; i < captionIndex; i++) {
            top -= Placement.textSize(texts.get(i), FONT_SIZE)[1];
        }
        float[] size = Placement.textSize(texts.get(captionIndex), FONT_SIZE);
        return placement.corners(-size[0] / 2, top, size[0] / 2, top - size[1]);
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

    public void rotateCaption(float angle, PointF anchor) {
        placement.rotate(angle, anchor);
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

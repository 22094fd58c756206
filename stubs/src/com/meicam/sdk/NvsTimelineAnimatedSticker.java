// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a sticker from an
// installed package on a span of the timeline. The package is not read, so its box is a square a third
// of the image's shorter side, centred on the image until moved.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.List;

public class NvsTimelineAnimatedSticker extends NvsFx {
    private final Placement placement = new Placement();
    private boolean horizontalFlip;
    private NvsVolume volumeGain = new NvsVolume(1f, 1f);

    private final String packageId;

    NvsTimelineAnimatedSticker(String packageId) {
        this.packageId = packageId;
    }

    public String getAnimatedStickerPackageId() {
        return packageId;
    }

    public boolean getHorizontalFlip() {
        return horizontalFlip;
    }

    public List<PointF> getBoundingRectangleVertices() {
        NvsVideoResolution res = timeline == null ? null : timeline.getVideoRes();
        float half = res == null ? 100f : Math.min(res.imageWidth, res.imageHeight) / 6f;
        return placement.corners(-half, half, half, -half);
    }

    public void setHorizontalFlip(boolean flip) {
        horizontalFlip = flip;
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        volumeGain = new NvsVolume(leftVolumeGain, rightVolumeGain);
    }

    public PointF getTranslation() {
        return new PointF(placement.translationX, placement.translationY);
    }

    public void setTranslation(PointF translation) {
        placement.translationX = translation.x;
        placement.translationY = translation.y;
    }

    public void translateAnimatedSticker(PointF translationOffset) {
        placement.translate(translationOffset);
    }

    public float getScale() {
        return placement.scaleX;
    }

    public void setScale(float scale) {
        placement.scaleX = scale;
        placement.scaleY = scale;
    }

    public void scaleAnimatedSticker(float scaleFactor, PointF anchor) {
        placement.scale(scaleFactor, anchor);
    }

    public float getRotationZ() {
        return placement.rotationZ;
    }

    public void setRotationZ(float angle) {
        placement.rotationZ = angle;
    }

    public void rotateAnimatedSticker(float angle) {
        placement.rotate(angle, null);
    }
}

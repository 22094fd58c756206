// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: the view a timeline
// or the camera preview is connected to. Nothing is rendered into it (it shows its background colour);
// it maps points between view pixels and the canonical coordinates of the connected timeline (origin at
// the image centre, y up, image pixels), with the image fitted into or cropped to the view.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class NvsLiveWindow extends View {
    /** The whole image shows inside the view; any other mode fills the view and crops the image. */
    public static final int FILLMODE_PRESERVEASPECTFIT = 1;

    private int fillMode;
    /** The connected timeline; null for the camera preview, whose canonical size is the view's. */
    NvsTimeline timeline;

    public NvsLiveWindow(Context context) {
        super(context);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    /** Channels from 0 to 1. */
    public void setBackgroundColor(float r, float g, float b) {
        setBackgroundColor(Color.rgb(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255)));
    }

    public PointF mapCanonicalToView(PointF canonical) {
        float scale = viewPixelsPerImagePixel();
        return new PointF(getWidth() / 2f + canonical.x * scale, getHeight() / 2f - canonical.y * scale);
    }

    public PointF mapViewToCanonical(PointF view) {
        float scale = viewPixelsPerImagePixel();
        return new PointF((view.x - getWidth() / 2f) / scale, (getHeight() / 2f - view.y) / scale);
    }

    private float viewPixelsPerImagePixel() {
        NvsVideoResolution res = timeline == null ? null : timeline.getVideoRes();
        if (res == null || res.imageWidth <= 0 || res.imageHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return 1f;
        }
        float scaleX = (float) getWidth() / res.imageWidth;
        float scaleY = (float) getHeight() / res.imageHeight;
        return fillMode == FILLMODE_PRESERVEASPECTFIT ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
    }
}

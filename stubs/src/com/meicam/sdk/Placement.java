// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: where a caption or
// sticker sits on the timeline image. Coordinates are canonical: the origin is the image centre, x
// points right and y points up, in image pixels. A box is first scaled about its own centre, then
// rotated (degrees, counter-clockwise) and then moved by the translation.
package com.meicam.sdk;

import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

final class Placement {
    float translationX;
    float translationY;
    float scaleX = 1f;
    float scaleY = 1f;
    float rotationZ;

    /**
     * The corners of the unplaced box spanning left..right and bottom..top, placed: top-left,
     * bottom-left, bottom-right, top-right.
     */
    List<PointF> corners(float left, float top, float right, float bottom) {
        List<PointF> corners = new ArrayList<>(4);
        corners.add(place(left, top));
        corners.add(place(left, bottom));
        corners.add(place(right, bottom));
        corners.add(place(right, top));
        return corners;
    }

    private PointF place(float x, float y) {
        double radians = Math.toRadians(rotationZ);
        double sx = x * scaleX;
        double sy = y * scaleY;
        return new PointF((float) (sx * Math.cos(radians) - sy * Math.sin(radians)) + translationX,
                (float) (sx * Math.sin(radians) + sy * Math.cos(radians)) + translationY);
    }

    void translate(PointF offset) {
        translationX += offset.x;
        translationY += offset.y;
    }

    /** Scales by factor keeping the anchor (canonical) in place. */
    void scale(float factor, PointF anchor) {
        scaleX *= factor;
        scaleY *= factor;
        translationX = anchor.x + (translationX - anchor.x) * factor;
        translationY = anchor.y + (translationY - anchor.y) * factor;
    }

    /** Turns by degrees about the anchor (canonical); a null anchor turns the box about its centre. */
    void rotate(float degrees, PointF anchor) {
        rotationZ += degrees;
        if (anchor == null) {
            return;
        }
        double radians = Math.toRadians(degrees);
        double dx = translationX - anchor.x;
        double dy = translationY - anchor.y;
        translationX = anchor.x + (float) (dx * Math.cos(radians) - dy * Math.sin(radians));
        translationY = anchor.y + (float) (dx * Math.sin(radians) + dy * Math.cos(radians));
    }

    /**
     * Width and height of text set in one line per '\n' at fontSize. Empty text still takes half an em
     * of width, so its box never collapses.
     */
    static float[] textSize(String text, float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        String[] lines = (text == null ? "" : text).split("\n", -1);
        float width = fontSize / 2;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        return new float[]{width, fontSize * 1.2f * lines.length};
    }
}

package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.ixveno.light.post.bean.StickerBelong;

/**
 * A sticker on a StickerView. It draws itself in its own box from 0,0 to width,height, and the
 * matrix places, scales and rotates that box in the view.
 */
public abstract class StickerItem {
    private final transient Matrix matrix = new Matrix();
    private StickerBelong stickerBelong;
    private int stickerPosition;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract StickerItem setDrawable(Drawable drawable);

    public abstract StickerItem setAlpha(int alpha);

    public Matrix getMatrix() {
        return matrix;
    }

    public StickerBelong getStickerBelong() {
        return stickerBelong;
    }

    public void setStickerBelong(StickerBelong stickerBelong) {
        this.stickerBelong = stickerBelong;
    }

    public int getStickerPosition() {
        return stickerPosition;
    }

    public void setStickerPosition(int stickerPosition) {
        this.stickerPosition = stickerPosition;
    }

    /**
     * The four corners in view coordinates: left-top, right-top, left-bottom, right-bottom.
     */
    public float[] getMappedBoundPoints() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /**
     * The centre of the sticker in view coordinates.
     */
    public PointF getMappedPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /**
     * Whether a point given in view coordinates falls inside a rect given in the sticker's own
     * coordinates.
     */
    public boolean contains(RectF rect, float[] point) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] local = {point[0], point[1]};
        inverse.mapPoints(local);
        return rect.contains(local[0], local[1]);
    }

    public boolean contains(float x, float y) {
        return contains(new RectF(0, 0, getWidth(), getHeight()), new float[]{x, y});
    }
}

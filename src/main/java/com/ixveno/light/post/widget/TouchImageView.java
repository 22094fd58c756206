/*
 * Draws the drawable through touchMatrix, a matrix the view owns. fitImage scales the picture to
 * fit and centres it, and setZoom then scales that fit about the view centre. Pinches and
 * one-finger drags post further scales and translations, and after each gesture step keepInside
 * shifts the result back into place. setImageMatrix copies any other matrix into touchMatrix, so
 * the matrix on screen is the one read by getTranslatePoint, getTouchMatrix and getZoomedRect. A
 * new drawable refits the picture at zoom 1, and a size change refits it at the current zoom.
 */
package com.ixveno.light.post.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture and, while cropping is enabled, lets the user pinch to zoom
 * (1x to 4x) and drag the zoomed picture. getZoomedRect tells which part of the picture is shown.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Upper bound of currentZoom. The lower bound, 1, is the fitted size, so the picture is never
     * shrunk below fit.
     */
    private static final float MAX_ZOOM = 4f;

    /**
     * Told after every change of the view's size.
     */
    public interface OnSizeChangedListener {
        void onSizeChanged();
    }

    /**
     * The only matrix applied to the drawable. Every change is made to it and then pushed through
     * setImageMatrix.
     */
    private final Matrix touchMatrix = new Matrix();
    /**
     * Reused buffer for Matrix.getValues, so getTranslatePoint does not allocate an array.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted picture, kept between 1 and MAX_ZOOM. onScale multiplies it and
     * setZoom sets it outright.
     */
    private float currentZoom = 1f;
    private boolean enableCrop;
    private OnSizeChangedListener onSizeChanged;
    /**
     * Pointer position of the previous touch event. A drag moves the picture by the difference
     * between this and the current position.
     */
    private float lastX;
    private float lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new total zoom is clamped before scaling. For example, at 3.5 a gesture
                // factor of 1.5 gives 5.25, which is clamped to 4.
                float target = Math.max(1f, Math.min(MAX_ZOOM, currentZoom * detector.getScaleFactor()));
                // Matrix scales compound, so the ratio of new to old zoom is posted rather than
                // the raw gesture factor. In the example that is 4 / 3.5 ≈ 1.143.
                float factor = target / currentZoom;
                currentZoom = target;
                // Scaling about the fingers' focus keeps the point under them still. keepInside
                // may then shift the picture to close a gap.
                touchMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                setImageMatrix(touchMatrix);
                return true;
            }
        });
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public void setOnSizeChanged(OnSizeChangedListener listener) {
        this.onSizeChanged = listener;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void resetZoom() {
        setZoom(1f);
    }

    /**
     * Fits the picture again and zooms it about the view centre.
     */
    public void setZoom(float zoom) {
        // Starts from the fitted matrix, so earlier pans and zooms are dropped and the zoom is
        // absolute, not multiplied.
        fitImage();
        currentZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom));
        // Scaling a fitted, centred picture about the view centre leaves it centred, so no
        // keepInside pass follows.
        touchMatrix.postScale(currentZoom, currentZoom, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(touchMatrix);
    }

    /**
     * Where the picture's top-left corner is, in view coordinates.
     */
    public PointF getTranslatePoint() {
        touchMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public Matrix getTouchMatrix() {
        // Returns a copy, so changes made by the caller do not reach the shown matrix.
        return new Matrix(touchMatrix);
    }

    /**
     * The part of the picture inside the view, as fractions (0 to 1) of its width and height.
     */
    public RectF getZoomedRect() {
        Drawable drawable = getDrawable();
        // The view bounds mapped back through the inverse give the visible area in drawable
        // pixels. For example, a 1000x1000 picture fitted into a 500x500 view at zoom 2 shows
        // 250..750, which gives 0.25..0.75.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        Matrix inverse = new Matrix();
        // With no drawable, or a matrix that cannot be inverted, the whole picture is reported.
        if (drawable == null || !touchMatrix.invert(inverse)) {
            return new RectF(0, 0, 1, 1);
        }
        inverse.mapRect(rect);
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        // Clamped to 0..1 because, where the picture is smaller than the view, the view maps to an
        // area past the picture's edges.
        return new RectF(Math.max(0, rect.left / w), Math.max(0, rect.top / h),
                Math.min(1, rect.right / w), Math.min(1, rect.bottom / h));
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        // Other matrices are copied in, so touchMatrix stays the only state and later gestures
        // build on it.
        if (matrix != touchMatrix) {
            touchMatrix.set(matrix);
        }
        super.setImageMatrix(touchMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new drawable is fitted afresh at zoom 1, dropping any earlier zoom and pan.
        setZoom(1f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits to the new size but keeps the zoom level; any pan is dropped.
        setZoom(currentZoom);
        if (onSizeChanged != null) {
            // Called after the refit, so the listener reads the new matrix and zoomed rect.
            onSizeChanged.onSizeChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With cropping off, the view keeps ImageView's usual touch handling and leaves the matrix
        // alone.
        if (!enableCrop) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector first, so a pinch updates the zoom before the drag
        // handling below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch running, so scaling and dragging never
                // both move the picture in one event.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    touchMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                    setImageMatrix(touchMatrix);
                }
                // Updated on every move, even during a pinch, so the first drag after a pinch does
                // not jump by the pinch's movement.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of the first two fingers lifts, the other becomes the reference point,
                // so the next move is measured from the finger that stays.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Every event is consumed while cropping, so the rest of the gesture keeps coming to this
        // view.
        return true;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // The matrix is reset first. With no drawable, no view size or no intrinsic size, the
        // picture is left unscaled at the origin.
        touchMatrix.reset();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole picture fit. For example, 2000x1000 in a 500x500 view
        // gives 0.25, or 500x250, moved down 125 to centre it.
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        touchMatrix.postScale(scale, scale);
        touchMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
    }

    /**
     * Keeps a picture larger than the view covering it, and a smaller one centred.
     */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // The drawable's bounds mapped to where it is drawn now, in view coordinates.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        touchMatrix.mapRect(bounds);
        // Per axis, a picture no wider than the view is centred. A wider one is pulled back so no
        // gap shows: a left edge at 30 moves by -30, and a right edge at 470 in a 500 view moves
        // by 30.
        float dx = bounds.width() <= getWidth() ? getWidth() / 2f - bounds.centerX()
                : bounds.left > 0 ? -bounds.left : bounds.right < getWidth() ? getWidth() - bounds.right : 0;
        // The same rule applied vertically.
        float dy = bounds.height() <= getHeight() ? getHeight() / 2f - bounds.centerY()
                : bounds.top > 0 ? -bounds.top : bounds.bottom < getHeight() ? getHeight() - bounds.bottom : 0;
        touchMatrix.postTranslate(dx, dy);
    }
}

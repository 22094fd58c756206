/*
 * ImageView with optional pinch, double-tap and drag zoom, driven by two gesture detectors that
 * feed a zoom matrix. On the first zoom step it captures the matrix the current scale type
 * produced as baseMatrix and switches to MATRIX scale type. Each step then multiplies zoomMatrix,
 * and applyMatrix combines the two and shifts the result so the image stays centred or covers the
 * view. Returning to scale 1 discards the zoom and restores FIT_CENTER, and a new drawable does
 * the same.
 */
package com.ixveno.lightlibrary.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that, once enable() is called, can be pinched (up to 4x), dragged while zoomed and
 * double-tapped to zoom in or back out. Taps and long presses still reach the click listeners.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Pinch, double-tap and drag changes add up here, in view coordinates, on top of baseMatrix.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomEnabled;
    /**
     * Current zoom relative to the base image, kept within 1..MAX_SCALE; 1 means not zoomed.
     */
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps are confirmed only after the double-tap timeout, so a double tap
                // never also clicks.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap from unzoomed goes to 2x around the tap point; from any zoom above
                // 1 it returns to fit.
                if (scale > 1f) {
                    resetZoom();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // Scroll distances are old position minus new, hence the negation; applyMatrix
                    // then clamps the pan.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return scale > 1f;
            }
        });
    }

    /**
     * Turns on pinch, double-tap zoom and dragging.
     */
    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only a zoomed view needs resetting; an unzoomed view already follows its scale type.
        if (scale > 1f) {
            resetZoom();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled || getDrawable() == null) {
            // Without zoom or a drawable, the normal ImageView click handling applies.
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the pager must not take the drag.
        if (getParent() != null) {
            // A second finger also blocks interception, so the parent cannot take the pinch.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (scale == 1f) {
            // Start from what the current scale type shows.
            baseMatrix.set(getImageMatrix());
            zoomMatrix.reset();
            setScaleType(ScaleType.MATRIX);
        }
        // Example clamp: at scale 3 a factor of 2 gives 6, which is capped to 4, so the matrix is
        // scaled by 4/3 about the focus.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        // Zooming out to the floor resets fully instead of keeping a 1x matrix with leftover
        // offsets.
        if (scale == 1f) {
            resetZoom();
        } else {
            applyMatrix();
        }
    }

    /**
     * Keeps the zoomed image covering the view, so no empty edge can be dragged into sight.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable d = getDrawable();
        imageRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(imageRect);
        float dx = 0;
        float dy = 0;
        // On each axis, an image no larger than the view is centred; otherwise any gap at one edge
        // is closed. Example: view 1000 wide, image 800 wide at left 50 gives dx = 100 - 50 = 50.
        if (imageRect.width() <= getWidth()) {
            dx = (getWidth() - imageRect.width()) / 2f - imageRect.left;
        } else if (imageRect.left > 0) {
            dx = -imageRect.left;
        } else if (imageRect.right < getWidth()) {
            dx = getWidth() - imageRect.right;
        }
        if (imageRect.height() <= getHeight()) {
            dy = (getHeight() - imageRect.height()) / 2f - imageRect.top;
        } else if (imageRect.top > 0) {
            dy = -imageRect.top;
        } else if (imageRect.bottom < getHeight()) {
            dy = getHeight() - imageRect.bottom;
        }
        // The correction also goes into zoomMatrix, so later gestures start from the clamped
        // position.
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }

    private void resetZoom() {
        scale = 1f;
        // FIT_CENTER recomputes the image matrix itself, and the next zoom captures baseMatrix
        // again from it.
        zoomMatrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }
}

/*
 * Displays a large image scaled to the view's width while keeping only one decoded strip in
 * memory. onDraw works out which source rows are visible at offsetY and decodes only that strip
 * with BitmapRegionDecoder at a power-of-two sample size. It then stretches the strip onto the
 * screen. Drags, flings and the OverScroller all move offsetY, clamped to 0..maxOffset, and
 * setImage swaps the decoder and resets the offset. A GestureDetector turns taps and long presses
 * into the standard View click hooks.
 */
package com.ixveno.lightlibrary.widget.largeImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.ixveno.lightlibrary.widget.largeImage.factory.FileBitmapDecoderFactory;

import java.io.IOException;

/**
 * Shows a very long or very large picture at the view's width, decoding only the part on screen.
 * It scrolls vertically (drag and fling); taps, double taps and long presses go to the
 * listeners.
 */
public class LargeImageView extends View {

    public interface OnDoubleClickListener {
        /**
         * Returns true when the double tap was handled.
         */
        boolean onDoubleClick(LargeImageView view, MotionEvent e);
    }

    private static final String TAG = "LargeImageView";
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private final Rect region = new Rect();
    private final RectF target = new RectF();
    /**
     * The same options are reused for every region decode; only inSampleSize changes.
     */
    private final BitmapFactory.Options options = new BitmapFactory.Options();
    private BitmapRegionDecoder decoder;
    private Bitmap regionBitmap;
    /**
     * Source rectangle that regionBitmap holds, so redraws of an unchanged view skip decoding.
     */
    private final Rect decodedRegion = new Rect();
    private int imageWidth;
    private int imageHeight;
    /**
     * Scroll position in view pixels from the top of the scaled image, kept between 0 and
     * maxOffset.
     */
    private float offsetY;
    private OnDoubleClickListener onDoubleClickListener;

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling, and returning true lets the detector follow
                // the rest of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return onDoubleClickListener != null && onDoubleClickListener.onDoubleClick(LargeImageView.this, e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so dragging up gives a
                // positive value and moves further down the image.
                scrollImageBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only the vertical range 0..maxOffset is used. The velocity is negated because a
                // downward swipe has to lower the offset, and computeScroll reads the positions
                // each frame.
                scroller.fling(0, (int) offsetY, 0, (int) -velocityY, 0, 0, 0, (int) maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    public void setImage(FileBitmapDecoderFactory factory) {
        // The old decoder's native memory is released before the factory opens the next one. If
        // opening fails, decoder stays null and onDraw draws nothing.
        if (decoder != null) {
            decoder.recycle();
        }
        decoder = null;
        regionBitmap = null;
        offsetY = 0;
        try {
            decoder = factory.made();
            imageWidth = decoder.getWidth();
            imageHeight = decoder.getHeight();
        } catch (IOException e) {
            Log.w(TAG, "cannot open image", e);
        }
        invalidate();
    }

    private float scale() {
        // Width-fit factor: a 1080 px view over a 2160 px wide image gives 0.5. With no image yet,
        // imageWidth is 0 and 1 is used.
        return imageWidth == 0 ? 1f : getWidth() / (float) imageWidth;
    }

    private float maxOffset() {
        // Scrollable distance: at scale 0.5, a 10000 px tall image in a 1920 px view gives 5000 -
        // 1920 = 3080.
        return Math.max(0, imageHeight * scale() - getHeight());
    }

    private void scrollImageBy(float dy) {
        offsetY = Math.max(0, Math.min(maxOffset(), offsetY + dy));
        invalidate();
    }

    @Override
    public void computeScroll() {
        // This stays true while a fling runs; the offset is clamped again and another frame is
        // requested until the fling ends.
        if (scroller.computeScrollOffset()) {
            offsetY = Math.max(0, Math.min(maxOffset(), scroller.getCurrY()));
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if (getParent() != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            // Vertical drags belong to the picture; the pager still gets horizontal swipes.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // If the detector consumed nothing, the event goes to the normal View handling.
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (decoder == null || getWidth() == 0) {
            return;
        }
        float scale = scale();
        // The view offset is converted back to source rows: offset 3080 at scale 0.5 starts at row
        // 6160. The bottom row is rounded up and capped at the image height.
        int top = (int) (offsetY / scale);
        int bottom = Math.min(imageHeight, (int) Math.ceil((offsetY + getHeight()) / scale));
        region.set(0, top, imageWidth, bottom);
        if (regionBitmap == null || !region.equals(decodedRegion)) {
            int sample = 1;
            // Picks the largest power of two that still keeps the decoded strip at least as wide
            // as the view. At scale 0.3, 0.6 <= 1 doubles to 2, then 1.2 stops, so sample is 2.
            while (scale * sample * 2 <= 1f) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            // Any change of region, even a single row, decodes a new strip that replaces the old
            // bitmap.
            regionBitmap = decoder.decodeRegion(region, options);
            decodedRegion.set(region);
        }
        // Rounding top down to a whole row places the strip slightly above the offset, so drawTop
        // is zero or negative and shifts the strip up by that part.
        float drawTop = top * scale - offsetY;
        // A picture shorter than the view is centred vertically.
        float centering = imageHeight * scale < getHeight() ? (getHeight() - imageHeight * scale) / 2f : 0;
        // The strip is stretched to the full view width, and its height is its row count times
        // scale.
        target.set(0, drawTop + centering, getWidth(), drawTop + centering + (bottom - top) * scale);
        canvas.drawBitmap(regionBitmap, null, target, null);
    }
}
